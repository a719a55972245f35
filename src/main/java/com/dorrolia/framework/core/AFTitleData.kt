package com.dorrolia.framework.core

import android.graphics.Color
import android.view.View
import androidx.annotation.DrawableRes

/**
 * @description 标题栏配置数据
 */
data class AFTitleData(
    var title: String? = null,
    var titleColor: Int = AFDefaultConfigure.titleColor,
    var titleSize: Float = AFDefaultConfigure.titleSize,
    var titleBold: Boolean = AFDefaultConfigure.titleBold,
    @DrawableRes
    var backIconRes: Int = AFDefaultConfigure.backIconRes,
    var backgroundColor: Int = Color.WHITE,
    var showUnderLine: Boolean = true,
    var underLineColor: Int = AFDefaultConfigure.titleUnderLineColor,

    var endText: String? = null,
    var endTextColor: Int = AFDefaultConfigure.titleEndTextColor,
    var endTextSize: Float = AFDefaultConfigure.titleEndTextSize,
    var endTextMarginEnd: Int = AFDefaultConfigure.titleEndTextMarginEnd,
    var endTextClickListener: View.OnClickListener? = null,
)
