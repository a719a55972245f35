/*
 * Shows an empty state: an optional icon above optional tip text, stacked vertically and centered.
 * Each constructor inflates the binding into this layout. The IEmptyLayout methods pass the view
 * to the host, fill in or hide its two parts, and hide the whole layout.
 */
package com.dorrolia.framework.widget.status

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.framework.ui.databinding.LayoutFmStatusCommonEmptyBinding

class CommonEmptyLayout : LinearLayout, IEmptyLayout {

    private val vb: LayoutFmStatusCommonEmptyBinding

    /**
     * All four constructors repeat the same inflate-and-arrange steps, so the layout looks the
     * same whichever one is used.
     */
    constructor(context: Context?) : super(context) {
        vb = LayoutFmStatusCommonEmptyBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        vb = LayoutFmStatusCommonEmptyBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        vb = LayoutFmStatusCommonEmptyBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        vb = LayoutFmStatusCommonEmptyBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    override fun getView(): View {
        return this
    }

    override fun show(emptyIcon: Int, emptyTips: String?) {
        // An icon of 0 counts as no icon, so the image view is gone instead of showing an empty
        // resource.
        if (emptyIcon == 0) vb.ivEmptyIcon.setGone() else {
            vb.ivEmptyIcon.setVisible()
            vb.ivEmptyIcon.setImageResource(emptyIcon)
        }
        // Null or empty tips hide the text, but a string of only spaces is still shown.
        if (emptyTips.isNullOrEmpty()) vb.tvEmptyTips.setGone() else {
            vb.tvEmptyTips.setVisible()
            vb.tvEmptyTips.text = emptyTips
        }

    }

    /**
     * Hides the layout itself. show only sets the visibility of the icon and text and does not
     * make this layout visible again.
     */
    override fun hide() {
        setGone()
    }
}
