/*
 * Hosts a tabbed screen: a ViewPager2 whose pages come from TabPagerAdapter, above a row of
 * TabItemLayout views, both built from the same TabItemData list. Swiping is turned off, so the
 * page changes only through setCurrentTab, tab taps or the initial selection in setTabList. Each
 * page change then updates the tabs' selected flags through the page callback. The binding's root
 * becomes the base activity's content view through getAFConfigure.
 */
package com.dorrolia.framework.core.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.ui.databinding.BaseViewpagerActivityBinding
import com.dorrolia.framework.widget.tab.TabItemData
import com.dorrolia.framework.widget.tab.TabItemLayout

abstract class BaseViewPagerActivity : BaseActivity(), TabItemLayout.OnTabSelectedListener {

    private var mPagerAdapter: TabPagerAdapter? = null

    private val mTabList: MutableList<TabItemData> = mutableListOf()

    /**
     * Inflated without a parent on first use; getAFConfigure hands its root to the base activity
     * as the content view.
     */
    protected val vb: BaseViewpagerActivityBinding by lazy {
        BaseViewpagerActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun getAFConfigure(): AFConfigure {
        return AFConfigure(
            contentLayout = vb.root
        ).apply {
            initAFConfigure(this)
            // Set after the subclass hook runs, so a subclass cannot switch the standard layout
            // back on.
            useStandardLayout = false
        }
    }

    protected open fun initAFConfigure(configure: AFConfigure) {}

    override fun initViews(savedInstanceState: Bundle?) {
        vb.viewPager.isUserInputEnabled = false
        vb.root.setBackgroundColor(mAFConfigure.backgroundColor)
    }

    override fun initListener() {
        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Looks up the tab by position in mTabList, which setTabList keeps in the same
                // order as the adapter's list.
                val targetTab = mTabList[position]
                setTabSelected(targetTab.tabId)
                FMLog.debug(TAG, "position=$position")
            }
        })
    }

    fun setTabList(list: List<TabItemData>) {
        if (null == mPagerAdapter) {
            mPagerAdapter = TabPagerAdapter(this)
            vb.viewPager.adapter = mPagerAdapter
        }
        mTabList.clear()
        mTabList.addAll(list)
        mPagerAdapter?.setDataList(list)
        vb.tabLayout.removeAllViews()
        // Keeps every page's fragment alive, so 4 tabs keep all 4 created; an empty list sets 0,
        // which ViewPager2 rejects with an IllegalArgumentException.
        vb.viewPager.offscreenPageLimit = list.size
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Weight 1 on every tab splits the row's spare width equally among them.
        lp.weight = 1f
        list.forEachIndexed { index, item ->
            val view = TabItemLayout(this)
            view.setOnTabSelectedListener(this)
            view.setTabItemData(item)
            vb.tabLayout.addView(view, lp)
            // If several items are marked selected, the pager ends on the last of them.
            if(item.isSelected){
                vb.viewPager.setCurrentItem(index)
            }
        }
    }

    override fun onTabSelected(tabLayout: TabItemLayout, tabId: String) {
        setCurrentTab(tabId)
    }

    override fun onTabReselected(tabLayout: TabItemLayout, tabId: String) {

    }

    fun getTabDataById(id: String): TabItemData? {
        return mTabList.firstOrNull {
            it.tabId == id
        }
    }

    /**
     * An unknown id is ignored; if ids repeat, the first matching tab is used.
     */
    fun setCurrentTab(tabId: String) {
        mTabList.forEachIndexed { index, item ->
            if (item.tabId == tabId) {
                vb.viewPager.setCurrentItem(index)
                return
            }
        }
    }

    /**
     * Sets each TabItemData's selected flag, true only for the target; an id not in the list
     * leaves all flags unchanged.
     */
    private fun setTabSelected(targetTabId: String) {
        val targetTab = mTabList.firstOrNull {
            it.tabId == targetTabId
        }
        if (null == targetTab) {
            FMLog.debug(TAG, "targetTab not exist")
            return
        }
        mTabList.forEach {
            it.setTabSelected(it.tabId == targetTabId)
        }
    }

    companion object {
        const val TAG = "BaseViewPagerActivity"
    }

}
