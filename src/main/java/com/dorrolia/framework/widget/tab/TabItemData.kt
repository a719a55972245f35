/*
 * Tab model whose selection changes only through setTabSelected, which then runs the callback a
 * TabItemLayout installs to mirror it.
 */
package com.dorrolia.framework.widget.tab

import androidx.annotation.DrawableRes

/**
 * 底部 Tab 数据：[iconRes] 可用 state_selected 的 selector
 */
class TabItemData(
    val tabId: String,
    val tabName: String,
    @DrawableRes val iconRes: Int,
    val fragmentName: String?,
    isSelected: Boolean = false
) {
    var isSelected = isSelected
        private set

    internal var onSelectedChanged: (() -> Unit)? = null

    fun setTabSelected(selected: Boolean) {
        isSelected = selected
        onSelectedChanged?.invoke()
    }
}
