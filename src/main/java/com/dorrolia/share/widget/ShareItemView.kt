/*
 * Compound share-item view that inflates its layout into itself and fills the icon and name from
 * XML attributes at construction. Code can replace either one later by resource id.
 */
package com.dorrolia.share.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorrolia.share.R

/**
 * @Description: 分享项控件
 */
class ShareItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var mIvShareIcon: ImageView
    private lateinit var mTvShareName: TextView

    init {
        // The views are looked up right after inflating, so both lateinit fields are set before
        // any setter can run.
        inflate(context, R.layout.share_item_layout, this)
        mIvShareIcon = findViewById(R.id.mIvShareIcon)
        mTvShareName = findViewById(R.id.mTvShareName)

        // Created in code with null attrs, both reads fall back to their defaults and the layout's
        // own content stays.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShareItemView);
        //图标
        val iconId: Int = typedArray.getResourceId(R.styleable.ShareItemView_app_icon, 0)
        // A missing app_icon yields 0, so the layout's image is kept.
        if (iconId > 0) mIvShareIcon.setImageResource(iconId)
        //名称
        val appName: String? = typedArray.getString(R.styleable.ShareItemView_app_name)
        if (null != appName) mTvShareName.text = appName
        // The array is released once both values are read.
        typedArray.recycle()
    }

    /**
     * 设置分享应用名称
     */
    fun setAppName(res: Int) {
        mTvShareName.setText(res)
    }

    /**
     * 设置分享应用图标
     */
    fun setAppIcon(res: Int) {
        mIvShareIcon.setImageResource(res)
    }

}
