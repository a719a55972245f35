/*
 * Builds a title bar by inflating a binding into this ConstraintLayout and routing back-icon
 * clicks to a replaceable callback. setTitleData applies an AFTitleData in one pass: background,
 * title text and style, back icon and underline. It then calls initEndBtn, which creates or reuses
 * one end text button and pins it to the parent's end edge. setTitle and setEndTextButtonVisible
 * change the title or that button afterwards.
 */
package com.dorrolia.framework.widget.actionbar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.baseutil.kotlinext.widget.removeFromParent
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.framework.core.AFTitleData
import com.dorrolia.framework.ui.databinding.LayoutCommonActionBarBinding

class CommonActionBar : ConstraintLayout {

    private val vb: LayoutCommonActionBarBinding

    /**
     * Null until setTitleData receives a non-blank endText, and the same instance is reused on
     * each later call.
     */
    var mEndTextButton: FMTextView? = null

    /**
     * The back icon reads this when it is clicked, not when the listener is installed, so it can
     * be set or replaced at any time after construction. While it is null, clicks do nothing.
     */
    var mBtnBackClickListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        vb = LayoutCommonActionBarBinding.inflate(LayoutInflater.from(context), this)
        vb.ivBtnBack.setOnClickListener {
            mBtnBackClickListener?.invoke()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vb = LayoutCommonActionBarBinding.inflate(LayoutInflater.from(context), this)
        vb.ivBtnBack.setOnClickListener {
            mBtnBackClickListener?.invoke()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        vb = LayoutCommonActionBarBinding.inflate(LayoutInflater.from(context), this)
        vb.ivBtnBack.setOnClickListener {
            mBtnBackClickListener?.invoke()
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        vb = LayoutCommonActionBarBinding.inflate(LayoutInflater.from(context), this)
        vb.ivBtnBack.setOnClickListener {
            mBtnBackClickListener?.invoke()
        }
    }

    fun setTitleData(data: AFTitleData) {
        setBackgroundColor(data.backgroundColor)
        vb.tvTitle.text = data.title
        vb.tvTitle.setTextColor(data.titleColor)
        vb.tvTitle.setTextSize(data.titleSize)
        // Only the bold case sets a typeface. When titleBold is false, the current typeface is
        // left as it is.
        if (data.titleBold) {
            vb.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        vb.ivBtnBack.setImageResource(data.backIconRes)
        if (data.showUnderLine) {
            vb.vUnderLine.setBackgroundColor(data.underLineColor)
            vb.vUnderLine.setVisible()
        } else {
            vb.vUnderLine.setGone()
        }
        initEndBtn(data)
    }

    private fun initEndBtn(data: AFTitleData) {
        // A null, empty or blank endText returns early and leaves any button from an earlier call
        // in place.
        if (data.endText.isNullOrBlank())
            return
        if (mEndTextButton == null) {
            mEndTextButton = FMTextView(context)
        } else {
            // addView throws if the child still has a parent, so a reused button goes through
            // removeFromParent before it is added again.
            mEndTextButton?.removeFromParent()
        }
        mEndTextButton?.text = data.endText
        mEndTextButton?.setTextSize(data.endTextSize)
        mEndTextButton?.setTextColor(data.endTextColor)
        mEndTextButton?.gravity = Gravity.CENTER
        // End padding works as the margin: the centered text sits in the width left after
        // endTextMarginEnd.
        mEndTextButton?.setPadding(0, 0, data.endTextMarginEnd, 0)
        mEndTextButton?.setOnClickListener(data.endTextClickListener)
        addView(mEndTextButton)
        // addView without params gives the child this ConstraintLayout's default LayoutParams,
        // which lets this cast hold. The button is then anchored to the parent's end and stretched
        // to full height.
        val params = mEndTextButton?.layoutParams as LayoutParams
        params.endToEnd = LayoutParams.PARENT_ID
        params.height = LayoutParams.MATCH_PARENT
    }

    fun setTitle(title: String) {
        vb.tvTitle.text = title
    }

    /**
     * Has no effect until initEndBtn has created the button. The argument is a View visibility
     * constant such as View.GONE.
     */
    fun setEndTextButtonVisible(visibility: Int) {
        mEndTextButton?.visibility = visibility
    }
}
