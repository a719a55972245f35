/*
 * View extensions for visibility, swapping a ViewStub for a given view, detaching a view, and
 * press animation. The visibility setters and checks map directly onto View.VISIBLE, GONE and
 * INVISIBLE. ViewStub.inflate relies on replaceSelfWithView to put the new view at the stub's
 * position.
 */
package com.dorrolia.baseutil.kotlinext.widget

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import com.dorrolia.baseutil.ui.press.PressScale

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Passing false hides the view with GONE rather than INVISIBLE, so it also gives up its layout
 * space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

fun View.isInvisible(): Boolean = visibility == View.INVISIBLE

fun ViewStub.inflate(view: View) {
    // Returns silently when the stub has no ViewGroup parent, for example after it has already
    // been replaced.
    val parent = this.parent as? ViewGroup ?: return
    // The replacement view takes the stub's inflatedId so lookups by that id find it.
    if (this.inflatedId != View.NO_ID) view.id = this.inflatedId
    this.replaceSelfWithView(view, parent)
}

fun View.replaceSelfWithView(view: View, parent: ViewGroup) {
    // The index is captured before removal so the new view keeps the old sibling order.
    val index = parent.indexOfChild(this)
    // removeViewInLayout skips requesting a layout, since the addView that follows triggers one.
    parent.removeViewInLayout(this)
    // The removed view's own params are reused so the new view keeps its size and margins; without
    // them addView applies the parent's defaults.
    val layoutParams = this.layoutParams
    if (layoutParams != null) {
        parent.addView(view, index, layoutParams)
    } else {
        parent.addView(view, index)
    }
}

fun View.removeFromParent() {
    // Does nothing when the view is not attached to a ViewGroup.
    val viewGroup = this.parent as? ViewGroup ?: return
    viewGroup.removeView(this)
}

fun View.setPressAnim() {
    PressScale.apply(this)
}
