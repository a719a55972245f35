/*
 * One tab view inflated into itself: it shows a TabItemData's icon and name, mirrors its selection
 * and reports clicks as select or reselect by the data's current state.
 */
package com.dorrolia.framework.widget.tab

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrolia.framework.ui.databinding.TabItemLayoutBinding

class TabItemLayout(context: Context) : ConstraintLayout(context) {

    private val vb = TabItemLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var mOnTabSelectedListener: OnTabSelectedListener? = null

    private var mTabItemData: TabItemData? = null

    init {
        setOnClickListener {
            // Clicks before data is bound are ignored; a click changes no selection itself.
            val data = mTabItemData ?: return@setOnClickListener
            if (data.isSelected) mOnTabSelectedListener?.onTabReselected(this, data.tabId)
            else mOnTabSelectedListener?.onTabSelected(this, data.tabId)
        }
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        mOnTabSelectedListener = listener
    }

    fun setTabItemData(data: TabItemData) {
        mTabItemData = data
        vb.ivTabIcon.setImageResource(data.iconRes)
        vb.tvTabName.text = data.tabName
        isSelected = data.isSelected
        // One callback slot per data, so binding the same data to another layout detaches this
        // one.
        data.onSelectedChanged = { isSelected = data.isSelected }
    }

    interface OnTabSelectedListener {
        fun onTabSelected(tabLayout: TabItemLayout, tabId: String)
        fun onTabReselected(tabLayout: TabItemLayout, tabId: String)
    }
}
