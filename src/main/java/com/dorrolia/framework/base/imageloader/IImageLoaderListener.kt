/*
 * Rewrites image URLs before ImageLoader loads them; a null result falls back to the original URL.
 */
package com.dorrolia.framework.base.imageloader

interface IImageLoaderListener {
    fun urlFormat(originUrl: String?): String?
}
