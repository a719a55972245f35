/*
 * Opens and closes the soft keyboard through the input method service and judges whether it is
 * open from the window's visible frame.
 */
package com.dorrolia.baseutil

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtil {
    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun hideSoftKeyboard(context: Context, view: View) {
        imm(context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftKeyboard(context: Context, view: View) {
        view.requestFocus()
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The keyboard counts as shown when it covers more than a quarter of the window. */
    fun isKeyboardShow(context: Context): Boolean {
        var ctx = context
        // Unwraps ContextWrappers to reach an Activity; without one the answer is false.
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        val decor = (ctx as? Activity)?.window?.decorView ?: return false
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        // Example: a 2000 px decor with a frame ending at 1200 counts as shown (800 > 500); ending
        // at 1900 it does not.
        return decor.height - frame.bottom > decor.height / 4
    }
}
