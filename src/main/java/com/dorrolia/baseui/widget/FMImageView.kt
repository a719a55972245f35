/*
 * Adds nothing to AppCompatImageView: each constructor only forwards its arguments, and the open
 * class gives other widgets a shared image type to extend.
 */
package com.dorrolia.baseui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class FMImageView : AppCompatImageView {
    constructor(
        context: Context
    ) : super(context) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }
}
