/*
 * ScrollView whose touch handling can be switched off through mEnable, leaving gestures to its
 * children and parents.
 */
package com.qw.ddnote.note.editor.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class NoteEditorScrollerView : ScrollView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    /**
     * When false, this view neither takes touches from its children nor consumes its own, so it
     * cannot be scrolled by touch.
     */
    var mEnable = true
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (!mEnable) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Returning false for a down event means the rest of that gesture is not delivered to this
     * view.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (!mEnable) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
