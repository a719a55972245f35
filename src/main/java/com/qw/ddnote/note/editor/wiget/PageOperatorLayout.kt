/*
 * Horizontal row with centered content, whose children come from
 * LayoutNoteEditorPageOperatorBinding, inflated in every constructor. It adds no behavior of its
 * own.
 */
package com.qw.ddnote.note.editor.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.qw.ddnote.note.databinding.LayoutNoteEditorPageOperatorBinding

class PageOperatorLayout : LinearLayout {
    /**
     * A val with no initializer, so each of the four constructors must assign it; any new
     * constructor has to do the same.
     */
    private val vb: LayoutNoteEditorPageOperatorBinding
    constructor(context: Context?) : super(context) {
        val inflater = LayoutInflater.from(this.context)
        // LayoutInflater.from needs a non-null context, so the view's stored context is used
        // instead of the nullable parameter.
        vb = LayoutNoteEditorPageOperatorBinding.inflate(inflater, this)
        // CENTER places the inflated children in the middle of the row, both vertically and
        // horizontally.
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(this.context)
        vb = LayoutNoteEditorPageOperatorBinding.inflate(inflater, this)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(this.context)
        vb = LayoutNoteEditorPageOperatorBinding.inflate(inflater, this)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(this.context)
        vb = LayoutNoteEditorPageOperatorBinding.inflate(inflater, this)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }
}
