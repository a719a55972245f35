/*
 * Builds a compound view that shows an image above or beside a text label inside a
 * ConstraintLayout. Every constructor path ends in initStyle, which creates both children, reads
 * the styled attributes and passes the values to the public setters. Those setters size the
 * children, wire the constraints and fill in the content. The label's constraints name the icon by
 * its fixed id, so the icon must exist with that id before positioning runs. Callers can use the
 * same setters later, and each one works on the layout params that addView created.
 */
package com.dorrolia.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrolia.baseui.R
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.screen.DensityUtil

class FMIconLabelView : ConstraintLayout {
    /**
     * Values read from fmilv_label_position; setLabelPosition lays out any value other than
     * LABEL_POSITION_END as the bottom case.
     */
    companion object {
        const val LABEL_POSITION_BOTTOM = 0
        const val LABEL_POSITION_END = 1
    }

    /**
     * Both are created and added at the start of initStyle during construction, so the setters can
     * use them from then on.
     */
    private lateinit var mIvIcon: FMImageView
    private lateinit var mTvLabel: FMTextView

    constructor(
        context: Context
    ) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Runs after super so that the children exist before any attribute is applied; the
        // four-argument constructor does the same.
        initStyle(context, attrs, defStyleAttr)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initStyle(context, attrs, defStyleAttr)
    }

    private fun initStyle(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // addView without params gives the child ConstraintLayout.LayoutParams, and the casts in
        // the setters depend on that.
        mIvIcon = FMImageView(context)
        // The label's constraints refer to this id, so it must be set before setLabelPosition
        // runs.
        mIvIcon.id = R.id.icon_label_id_icon
        addView(mIvIcon)

        mTvLabel = FMTextView(context)
        mTvLabel.id = R.id.icon_label_id_label
        addView(mTvLabel)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.FMIconLabelView, defStyleAttr, 0
        )

        val labelPosition = typedArray.getInt(
            R.styleable.FMIconLabelView_fmilv_label_position, LABEL_POSITION_BOTTOM
        )
        // getLayoutDimension accepts match_parent and wrap_content as well as sizes, and gives
        // wrap_content when the attribute is unset.
        val iconWidth = typedArray.getLayoutDimension(
            R.styleable.FMIconLabelView_fmilv_icon_width, LayoutParams.WRAP_CONTENT
        )

        val iconHeight = typedArray.getLayoutDimension(
            R.styleable.FMIconLabelView_fmilv_icon_height, LayoutParams.WRAP_CONTENT
        )

        val iconLabelMargin = typedArray.getDimensionPixelSize(
            R.styleable.FMIconLabelView_fmilv_icon_label_margin,
            DensityUtil.dp2px(10f)
        )

        // A value of 0 means no icon, and setIconSrc then hides the image view.
        val iconSrc = typedArray.getResourceId(R.styleable.FMIconLabelView_fmilv_icon_src, 0)

        val labelTextColor = typedArray.getColor(
            R.styleable.FMIconLabelView_fmilv_label_textColor, -0xcccccd
        )

        // The value is read in pixels, which is why setLabelTextSize applies it with
        // COMPLEX_UNIT_PX instead of scaling it a second time.
        val labelTextSize = typedArray.getDimension(
            R.styleable.FMIconLabelView_fmilv_label_textSize,
            DensityUtil.sp2px(12f)
        )

        val labelText = typedArray.getString(R.styleable.FMIconLabelView_fmilv_label_text)

        val labelWidth = typedArray.getLayoutDimension(
            R.styleable.FMIconLabelView_fmilv_label_width, LayoutParams.WRAP_CONTENT
        )

        val labelHeight = typedArray.getLayoutDimension(
            R.styleable.FMIconLabelView_fmilv_label_height, LayoutParams.WRAP_CONTENT
        )

        // Uses the selector background only when the layout gave no android:background; this check
        // must run before recycle.
        if (!typedArray.hasValue(
                R.styleable.FMIconLabelView_android_background
            )
        ) {
            setBackgroundResource(R.drawable.selector_fm_setting_item_bg)
        }

        typedArray.recycle()

        // The icon size is set before positioning, and setLabelPosition then edits that same
        // params object in place.
        setIconSrc(iconSrc)
        setIconLayoutParams(iconWidth, iconHeight)
        setLabelPosition(labelPosition, iconLabelMargin)
        setLabelLayoutParams(labelWidth, labelHeight)
        setLabelTextColor(labelTextColor)
        setLabelTextSize(labelTextSize)
        setLabelText(labelText)
    }

    fun setIconSrc(@DrawableRes iconSrc: Int) {
        if (iconSrc == 0) {
            mIvIcon.setGone()
        } else {
            mIvIcon.setVisible()
            mIvIcon.setImageResource(iconSrc)
        }
    }

    fun setLabelText(labelText: String?) {
        mTvLabel.text = labelText
        // For example, null or "" hides the label, and any other text makes it visible.
        if (labelText.isNullOrEmpty()) {
            mTvLabel.setGone()
        } else {
            mTvLabel.setVisible()
        }
    }

    fun setLabelTextSize(labelTextSize: Float) {
        mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
    }

    fun setLabelTextColor(@ColorInt labelTextColor: Int) {
        mTvLabel.setTextColor(labelTextColor)
    }

    /**
     * Any value other than LABEL_POSITION_END gives the bottom layout. For END, the icon is
     * vertically centred at the start, and the label is centred on the icon vertically and placed
     * between the icon's end and the parent's end, with iconLabelMargin as its start gap. For the
     * bottom case, the icon is horizontally centred at the top, and the label sits below it across
     * the icon's width, with iconLabelMargin as its top gap.
     */
    fun setLabelPosition(labelPosition: Int, iconLabelMargin: Int) {
        if (labelPosition == LABEL_POSITION_END) {
            val ivLayoutParams = mIvIcon.layoutParams as LayoutParams
            ivLayoutParams.topToTop = LayoutParams.PARENT_ID
            ivLayoutParams.bottomToBottom = LayoutParams.PARENT_ID
            ivLayoutParams.startToStart = LayoutParams.PARENT_ID

            val tvLayoutParams = mTvLabel.layoutParams as LayoutParams
            tvLayoutParams.startToEnd = R.id.icon_label_id_icon
            tvLayoutParams.topToTop = R.id.icon_label_id_icon
            tvLayoutParams.bottomToBottom = R.id.icon_label_id_icon
            tvLayoutParams.endToEnd = LayoutParams.PARENT_ID
            tvLayoutParams.marginStart = iconLabelMargin
        } else {
            val ivLayoutParams = mIvIcon.layoutParams as LayoutParams
            ivLayoutParams.topToTop = LayoutParams.PARENT_ID
            ivLayoutParams.endToEnd = LayoutParams.PARENT_ID
            ivLayoutParams.startToStart = LayoutParams.PARENT_ID

            val tvLayoutParams = mTvLabel.layoutParams as LayoutParams
            tvLayoutParams.startToStart = R.id.icon_label_id_icon
            tvLayoutParams.topToBottom = R.id.icon_label_id_icon
            tvLayoutParams.endToEnd = R.id.icon_label_id_icon
            tvLayoutParams.bottomToBottom = LayoutParams.PARENT_ID
            tvLayoutParams.setMargins(0, iconLabelMargin, 0, 0)
        }
    }

    fun setIconLayoutParams(iconWidth: Int, iconHeight: Int) {
        // Assigning the params back to the view makes it request a new layout at the new size.
        val layoutParams = mIvIcon.layoutParams as LayoutParams
        layoutParams.width = iconWidth
        layoutParams.height = iconHeight
        mIvIcon.layoutParams = layoutParams
    }

    fun setLabelLayoutParams(labelWidth: Int, labelHeight: Int) {
        val layoutParams = mTvLabel.layoutParams as LayoutParams
        layoutParams.width = labelWidth
        layoutParams.height = labelHeight
        mTvLabel.layoutParams = layoutParams
    }
}
