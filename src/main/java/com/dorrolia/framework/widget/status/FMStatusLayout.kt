/*
 * Hosts the empty and error state views in a FrameLayout, creating each one on its first request
 * and reusing it afterwards.
 */
package com.dorrolia.framework.widget.status

import android.content.Context
import android.widget.FrameLayout

class FMStatusLayout(
    context: Context,
    private val statusLayoutConfigure: IStatusLayoutConfigure?
) : FrameLayout(context) {

    private var mEmptyLayout: IEmptyLayout? = null

    fun showEmptyLayout(emptyIcon: Int = 0, emptyTips: String? = null) {
        if (mEmptyLayout == null) {
            // The configurator's layout is preferred and is read only once. CommonEmptyLayout is
            // used when the configurator or its emptyLayout is null.
            mEmptyLayout = statusLayoutConfigure?.emptyLayout ?: CommonEmptyLayout(context)
            addView(mEmptyLayout?.view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        mEmptyLayout?.show(emptyIcon, emptyTips)
    }

    private var mErrorLayout: IErrorLayout? = null

    fun showErrorLayout(
        errorIcon: Int,
        errorTips: String? = null,
        btnLabel: String? = null,
        retryCallback: (() -> Unit)? = null
    ) {
        if (mErrorLayout == null) {
            // Both state views can exist at once. Showing one does not hide the other, and the one
            // added later draws on top.
            mErrorLayout =
                statusLayoutConfigure?.errorLayout ?: CommonErrorLayout(context)
            addView(mErrorLayout?.view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        mErrorLayout?.show(errorIcon, errorTips, btnLabel, retryCallback)
    }
}
