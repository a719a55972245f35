/*
 * Extension shortcuts that let an ImageView load into itself through ImageLoader, so string URLs
 * still go through the configured formatting.
 */
package com.dorrolia.framework.base.imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes

fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = 0) {
    ImageLoader.loadImage(this, url, placeholder)
}

/**
 * corner is passed on as the rounding radius.
 */
fun ImageView.loadRoundedImage(url: String?, corner: Int, @DrawableRes placeholder: Int = 0) {
    ImageLoader.loadRoundedImage(this, url, corner, placeholder)
}
