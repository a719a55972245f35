/*
 * Holds the optional URL-rewriting listener that ImageLoader reads through mConfig.
 */
package com.dorrolia.framework.base.imageloader

class ImageLoaderConfig constructor(
    val listener: IImageLoaderListener? = null
)
