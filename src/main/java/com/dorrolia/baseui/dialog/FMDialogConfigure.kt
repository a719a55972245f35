/*
 * Content view and window size for FMVBBaseDialog; width and height default to wrap-content.
 */
package com.dorrolia.baseui.dialog

import android.view.View
import android.view.ViewGroup

data class FMDialogConfigure(
        val contentLayout: View,
        val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
)
