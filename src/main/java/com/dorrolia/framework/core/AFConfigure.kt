/*
 * Holds the layout, title and status bar settings for one screen, built from a content layout id
 * or a ready View. The mutable properties copy their starting values from AFDefaultConfigure when
 * the instance is created. The chained setters return the same instance, so calls can be strung
 * together.
 */
package com.dorrolia.framework.core

import android.view.View
import com.dorrolia.framework.widget.status.IStatusLayoutConfigure

/**
 * Only contentLayoutId and contentLayout are constructor properties, so the generated equals,
 * hashCode, toString and copy ignore every body property.
 */
data class AFConfigure(
    val contentLayoutId: Int = 0,
    val contentLayout: View? = null
) {
    var titleData: AFTitleData? = null
    var useStandardLayout: Boolean = AFDefaultConfigure.useStandardLayout
    var showTitleLayout: Boolean = AFDefaultConfigure.showTitleLayout
    var statusBarDarkFont: Boolean = AFDefaultConfigure.statusBarDarkFont
    var backgroundColor: Int = AFDefaultConfigure.backgroundColor
    var fitsSystemWindows: Boolean = AFDefaultConfigure.fitsSystemWindows
    var statusBarColor: Int = AFDefaultConfigure.statusBarColor
    var statusBarSpace: Boolean = false
    var statusLayoutConfigure: IStatusLayoutConfigure? = null

    /**
     * The JvmName keeps each chaining setter from clashing on the JVM with the property setter of
     * the same name, so Java callers see them as withX.
     */
    @JvmName("withTitleData") fun setTitleData(data: AFTitleData?) = apply { titleData = data }
    @JvmName("withBackgroundColor") fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
    @JvmName("withFitsSystemWindows") fun setFitsSystemWindows(fits: Boolean) = apply { fitsSystemWindows = fits }
    @JvmName("withStatusBarColor") fun setStatusBarColor(color: Int) = apply { statusBarColor = color }
}
