/*
 * Process-wide mutable defaults that AFConfigure and AFTitleData read into their properties when
 * an instance is created. Changing a value here affects only objects built afterwards.
 */
package com.dorrolia.framework.core

import android.graphics.Color
import androidx.annotation.DrawableRes
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.framework.ui.R
import pub.devrel.easypermissions.EasyPermissions

object AFDefaultConfigure {

    var easyPermissionCallbacks: EasyPermissions.PermissionCallbacks? = null

    var useStandardLayout: Boolean = true

    var showTitleLayout = false

    var statusBarDarkFont = true
    var backgroundColor = Color.WHITE
    var fitsSystemWindows = true
    /**
     * This is a color resource id, whereas backgroundColor holds an ARGB color value.
     */
    var statusBarColor = android.R.color.transparent

    @DrawableRes
    var backIconRes = R.drawable.common_icon_back_black
    var titleSize: Float = 18f
    var titleBold: Boolean = false
    /**
     * The hex literal exceeds Int range and is typed as Long, so toInt turns it into the ARGB int.
     */
    var titleColor = 0xFF333333.toInt()
    var titleUnderLineColor = 0xFFF4F4F4.toInt()

    var supportARouter: Boolean = true
    var titleEndTextSize: Float = 16f
    var titleEndTextColor = 0xFF999999.toInt()
    /**
     * Computed once, when this object is first initialized.
     */
    var titleEndTextMarginEnd = DensityUtil.dp2px(15f)
}
