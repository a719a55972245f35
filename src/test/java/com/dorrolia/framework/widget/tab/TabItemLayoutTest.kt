package com.dorrolia.framework.widget.tab

import android.app.Application
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabItemLayoutTest {
    @Test
    fun clickSelectsThenReselectsAndFollowsTheData() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light
        )
        val events = mutableListOf<String>()
        val data = TabItemData("home", "Home", 0, null)
        val tab = TabItemLayout(context)
        tab.setMOnTabSelectedListener(object : TabItemLayout.OnTabSelectedListener {
            override fun onTabSelected(tabLayout: TabItemLayout, tabId: String) { events += "selected:$tabId" }
            override fun onTabReselected(tabLayout: TabItemLayout, tabId: String) { events += "reselected:$tabId" }
        })
        tab.setTabItemData(data)
        tab.performClick()
        data.setTabSelected(true)
        assertTrue(tab.isSelected)
        tab.performClick()
        assertEquals(listOf("selected:home", "reselected:home"), events)
    }
}
