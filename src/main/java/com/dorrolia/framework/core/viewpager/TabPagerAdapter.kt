/*
 * Supplies one fragment per tab to ViewPager2, creating each from its class name through
 * ReflectHelper. Each fragment is cached by tabId, so the same instance is returned when its page
 * is created again. Item ids come from tabId hash codes, so containsItem lets FragmentStateAdapter
 * keep the fragments whose tabs are still present after a setDataList call.
 */
package com.dorrolia.framework.core.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.ReflectHelper
import com.dorrolia.framework.core.fragment.BaseFragment
import com.dorrolia.framework.widget.tab.TabItemData

class TabPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(
    fragmentActivity
) {

    private val mTabList: MutableList<TabItemData> = mutableListOf()

    /**
     * Cache of created fragments by tabId; setDataList does not clear it, so a tab id that returns
     * in a new list reuses its earlier fragment.
     */
    private val mFragmentMap: MutableMap<String, BaseFragment> = mutableMapOf()

    fun setDataList(list: List<TabItemData>) {
        mTabList.clear()
        mTabList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mTabList.size
    }

    override fun createFragment(position: Int): Fragment {
        val tabItem = mTabList[position]
        val fragment = mFragmentMap[tabItem.tabId]
        FMLog.debug("createFragment id=${tabItem.tabId}, $fragment")
        if(null!=fragment){
            return fragment
        }
        val newFragment =
            ReflectHelper.newInstance(tabItem.fragmentName) as BaseFragment
        mFragmentMap[tabItem.tabId] = newFragment
        return newFragment
    }

    override fun getItemId(position: Int): Long {
        return mTabList[position].tabId.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mTabList.any { it.tabId.hashCode().toLong() == itemId }
    }

}
