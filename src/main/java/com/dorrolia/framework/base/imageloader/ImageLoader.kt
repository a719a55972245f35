/*
 * Loads images into an ImageView through Glide. Overloads take a string URL or a Uri, an optional
 * placeholder drawable and optional rounded corners, and tie the request to an Activity, a
 * Fragment or the view's context. String URLs first go through the configured listener's
 * urlFormat, and the raw URL is kept when there is no config or listener or the result is null.
 * Uri loads skip this step. mConfig is shared global state, and changing it affects only later
 * calls.
 */
package com.dorrolia.framework.base.imageloader

import android.app.Activity
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageLoader {

    /**
     * When null, string URLs load unchanged.
     */
    var mConfig: ImageLoaderConfig? = null

    fun loadImage(imageView: ImageView, url: String?, @DrawableRes placeholder: Int = 0) {
        var formattedUrl = url
        if (mConfig != null) {
            // The elvis operator covers both a missing listener and a null rewrite.
            formattedUrl = mConfig!!.listener?.urlFormat(url) ?: url
        }
        // Here the request follows the view's context, whereas the Activity and Fragment overloads
        // bind it to that component's lifecycle.
        Glide.with(imageView.context)
            .load(formattedUrl)
            .placeholder(placeholder)
            .into(imageView)
    }

    fun loadImage(imageView: ImageView, uri: Uri?, @DrawableRes placeholder: Int = 0) {
        Glide.with(imageView.context)
            .load(uri)
            .placeholder(placeholder)
            .into(imageView)
    }

    /**
     * RoundedCorners takes its radius in pixels.
     */
    fun loadRoundedImage(
        imageView: ImageView,
        uri: Uri?,
        roundedCorner: Int,
        @DrawableRes placeholder: Int = 0
    ) {
        Glide.with(imageView.context)
            .load(uri)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(roundedCorner)))
            .placeholder(placeholder)
            .into(imageView)
    }

    fun loadRoundedImage(
        imageView: ImageView,
        url: String?,
        roundedCorner: Int,
        @DrawableRes placeholder: Int = 0
    ) {
        // Does the same URL formatting as the first loadImage, in a single expression.
        Glide.with(imageView.context)
            .load(mConfig?.listener?.urlFormat(url) ?: url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(roundedCorner)))
            .placeholder(placeholder)
            .into(imageView)
    }

    fun loadImage(
        fragment: Fragment,
        imageView: ImageView,
        url: String,
        @DrawableRes placeholder: Int = 0
    ) {
        Glide.with(fragment)
            .load(mConfig?.listener?.urlFormat(url) ?: url)
            .placeholder(placeholder)
            .into(imageView)
    }

    /**
     * placeholder comes before roundedCorner here, so callers that keep the default placeholder
     * must pass roundedCorner by name.
     */
    fun loadRoundedImage(
        act: Activity,
        imageView: ImageView,
        url: String,
        @DrawableRes placeholder: Int = 0,
        roundedCorner: Int
    ) {
        Glide.with(act)
            .load(mConfig?.listener?.urlFormat(url) ?: url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(roundedCorner)))
            .placeholder(placeholder)
            .into(imageView)
    }

    fun loadImage(act: Activity, imageView: ImageView, url: String, @DrawableRes placeholder: Int = 0) {
        Glide.with(act)
            .load(mConfig?.listener?.urlFormat(url) ?: url)
            .placeholder(placeholder)
            .into(imageView)
    }

    fun loadImage(fragment: Fragment, imageView: ImageView, uri: Uri, @DrawableRes placeholder: Int = 0) {
        Glide.with(fragment)
            .load(uri)
            .placeholder(placeholder)
            .into(imageView)
    }

    fun loadImage(
        act: Activity,
        imageView: ImageView,
        uri: Uri,
        @DrawableRes placeholder: Int = 0
    ) {
        Glide.with(act)
            .load(uri)
            .placeholder(placeholder)
            .into(imageView)
    }
}
