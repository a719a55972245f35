/*
 * Moves the EditText cursor to the end of its current text.
 */
package com.dorrolia.baseutil.kotlinext.widget

import android.widget.EditText

fun EditText.setSelectionEnd() {
    setSelection(this.text.toString().length)
}
