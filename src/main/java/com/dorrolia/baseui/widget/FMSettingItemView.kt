/*
 * Builds one horizontal settings row from an inflated layout that holds an icon, a label, a value
 * text and an arrow image. The first two constructors delegate to the third, and the third and
 * fourth call initStyle. initStyle looks up the four children, reads each styled attribute into
 * locals, and recycles the TypedArray. Only then does it push each value through the public
 * setters, so values from XML and from code take the same path. The image and text setters hide
 * their view when given 0, null or empty text, and show it otherwise.
 */
package com.dorrolia.baseui.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import com.dorrolia.baseui.R
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.screen.DensityUtil

class FMSettingItemView : LinearLayout {
    /**
     * These are bound in initStyle right after inflation, and every setter reads them, so no
     * setter may run before that point.
     */
    private lateinit var mIvIcon: FMImageView
    private lateinit var mTvLabel: FMTextView
    private lateinit var mTvValue: FMTextView
    private lateinit var mIvArrow: FMImageView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initStyle(context, attrs, defStyleAttr)
    }

    /**
     * The four-argument LinearLayout constructor only exists from API 21, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        initStyle(context, attrs, defStyleAttr)
    }

    private fun initStyle(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this view as root attaches the layout's views to this row, so the
        // findViewById calls below must come after it.
        inflate(context, R.layout.fm_setting_item_view, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        mIvIcon = findViewById(R.id.iv_icon)
        mTvLabel = findViewById(R.id.tv_label)
        mTvValue = findViewById(R.id.tv_value)
        mIvArrow = findViewById(R.id.iv_arrow)

        // Attribute values fall back to the theme attribute defStyleAttr, with 0 passed as the
        // default style resource.
        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.FMSettingItemView,
            defStyleAttr,
            0
        )
        // getLayoutDimension accepts either a dimension or the match_parent/wrap_content
        // constants. It returns the given default, 10dp converted to pixels, when the attribute is
        // absent.
        val paddingHorizontal = arr.getLayoutDimension(
            R.styleable.FMSettingItemView_fmsiv_padding_start_end,
            DensityUtil.dp2px(10f)
        )
        val iconWidth = arr.getLayoutDimension(
            R.styleable.FMSettingItemView_fmsiv_icon_width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val iconHeight = arr.getLayoutDimension(
            R.styleable.FMSettingItemView_fmsiv_icon_height,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val iconLabelMargin = arr.getDimensionPixelSize(
            R.styleable.FMSettingItemView_fmsiv_icon_label_margin,
            DensityUtil.dp2px(10f)
        )
        // A default of 0 means no icon, which setIconSrc turns into a gone view. The arrow instead
        // defaults to a bundled drawable, so it shows unless overridden.
        val iconSrc = arr.getResourceId(R.styleable.FMSettingItemView_fmsiv_icon_src, 0)
        val arrowSrc =
            arr.getResourceId(
                R.styleable.FMSettingItemView_fmsiv_arrow_src,
                R.drawable.fm_setting_item_icon_arrow
            )

        val labelTextColor = arr.getColor(
            R.styleable.FMSettingItemView_fmsiv_label_textColor,
            -0xe5e5e6
        )
        // getDimension returns pixels, which is why the text-size setters apply it with
        // COMPLEX_UNIT_PX rather than scaling it again as sp.
        val labelTextSize = arr.getDimension(
            R.styleable.FMSettingItemView_fmsiv_label_textSize, DensityUtil.sp2px(
                14f
            )
        )
        val labelText = arr.getString(R.styleable.FMSettingItemView_fmsiv_label_text)
        val labelWidth =
            arr.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_label_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val labelHeight = arr.getLayoutDimension(
            R.styleable.FMSettingItemView_fmsiv_label_height,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val labelBold =
            arr.getBoolean(R.styleable.FMSettingItemView_fmsiv_label_bold, false)

        val valueTextColor =
            arr.getColor(R.styleable.FMSettingItemView_fmsiv_value_textColor, -0x4d4d4e)
        val valueTextSize =
            arr.getDimension(
                R.styleable.FMSettingItemView_fmsiv_value_textSize, DensityUtil.sp2px(
                    12f
                )
            )
        val valueText = arr.getString(R.styleable.FMSettingItemView_fmsiv_value_text)
        val valueWidth =
            arr.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val valueMaxWidth =
            arr.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_maxWidth, DensityUtil.dp2px(120f))
        val valueHeight =
            arr.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Every attribute read must come before this call, because the TypedArray may not be used
        // after it is recycled.
        arr.recycle()

        // Only start/end padding comes from attributes; top and bottom are always forced to 0.
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        setArrowSrc(arrowSrc)
        setIconSrc(iconSrc)
        setIconLayoutParams(iconWidth, iconHeight)
        setIconLabelMargin(iconLabelMargin)
        setLabelLayoutParams(labelWidth, labelHeight)
        setLabelTextColor(labelTextColor)
        setLabelTextSize(labelTextSize)
        setLabelText(labelText)
        setLabelBold(labelBold)
        setValueLayoutParams(valueWidth, valueHeight)
        setValueTextColor(valueTextColor)
        setValueTextSize(valueTextSize)
        setValueText(valueText)
        setValueMaxWidth(valueMaxWidth)
    }

    /**
     * Replaces the label's whole typeface with the default family in the chosen style, so any
     * custom font on the label is dropped in both branches.
     */
    private fun setLabelBold(bold: Boolean) {
        if (bold) {
            mTvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            mTvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }

    /**
     * The value is in pixels and defaults to 120dp, which caps long value text before it pushes
     * into the label.
     */
    private fun setValueMaxWidth(valueMaxWidth: Int) {
        mTvValue.maxWidth = valueMaxWidth
    }

    /**
     * 0 hides the icon; any other id shows it and loads that drawable. For example, initStyle
     * passes 0 when fmsiv_icon_src is absent, leaving the row without an icon.
     */
    fun setIconSrc(@DrawableRes iconSrc: Int) {
        if (iconSrc == 0) {
            mIvIcon.setGone()
        } else {
            mIvIcon.setVisible()
            mIvIcon.setImageResource(iconSrc)
        }
    }

    fun setArrowSrc(@DrawableRes arrowSrc: Int) {
        if (arrowSrc == 0) {
            mIvArrow.setGone()
        } else {
            mIvArrow.setVisible()
            mIvArrow.setImageResource(arrowSrc)
        }
    }

    /**
     * The text is assigned even when it is hidden. Null or "" collapses the label to gone, so it
     * takes no space in the row.
     */
    fun setLabelText(labelText: String?) {
        mTvLabel.text = labelText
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
        mTvLabel.setTextColor(labelTextColor);
    }

    /**
     * Resolves a string resource and defers to the String overload, so the same hide-when-empty
     * rule applies. An unknown id throws Resources.NotFoundException.
     */
    fun setValueText(@StringRes text: Int) {
        setValueText(resources.getString(text))
    }

    fun setValueText(valueText: String?) {
        mTvValue.text = valueText
        if (valueText.isNullOrEmpty()) {
            mTvValue.setGone()
        } else {
            mTvValue.setVisible()
        }
    }

    fun setValueTextSize(valueTextSize: Float) {
        mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
    }

    fun setValueTextColor(@ColorInt valueTextColor: Int) {
        mTvValue.setTextColor(valueTextColor)
    }

    /**
     * Edits the child's existing params in place. The cast needs them to be
     * LinearLayout.LayoutParams, or it throws ClassCastException.
     */
    fun setValueLayoutParams(width: Int, height: Int) {
        (mTvValue.layoutParams as LayoutParams)
            .apply {
                this.width = width
                this.height = height
            }
    }

    /**
     * Only the end margin is set, so the gap sits after the icon in the current layout direction,
     * in both LTR and RTL.
     */
    fun setIconLabelMargin(iconLabelMargin: Int) {
        (mIvIcon.layoutParams as LayoutParams)
            .apply {
                marginEnd = iconLabelMargin
            }
    }

    fun setIconLayoutParams(iconWidth: Int, iconHeight: Int) {
        (mIvIcon.layoutParams as LayoutParams).apply {
            width = iconWidth
            height = iconHeight
        }
    }

    fun setLabelLayoutParams(labelWidth: Int, labelHeight: Int) {
        (mTvLabel.layoutParams as LayoutParams).apply {
            width = labelWidth
            height = labelHeight
        }
    }
}
