/*
 * Tests two framework widgets under Robolectric. The first drives a TabItemLayout through its data
 * object: a click while unselected reports selection, the data then marks the tab selected and the
 * view follows, and a second click reports reselection. The second swaps ImageLoader's global
 * config for one whose urlFormat records each URL, calls four load overloads (view only, activity,
 * activity, fragment) and restores the config in finally.
 */
package com.dorrolia.framework.widget.tab

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorrolia.framework.base.imageloader.IImageLoaderListener
import com.dorrolia.framework.base.imageloader.ImageLoader
import com.dorrolia.framework.base.imageloader.ImageLoaderConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        tab.setOnTabSelectedListener(object : TabItemLayout.OnTabSelectedListener {
            override fun onTabSelected(tabLayout: TabItemLayout, tabId: String) { events += "selected:$tabId" }
            override fun onTabReselected(tabLayout: TabItemLayout, tabId: String) { events += "reselected:$tabId" }
        })
        tab.setTabItemData(data)
        // The first click happens while the data is unselected and is expected to report
        // onTabSelected.
        tab.performClick()
        // Selection is set through the data, and the view must follow it.
        data.setTabSelected(true)
        assertTrue(tab.isSelected)
        // A click on a tab that is already selected must report onTabReselected instead.
        tab.performClick()
        assertEquals(listOf("selected:home", "reselected:home"), events)
    }

    @Test
    fun imageLoaderFormatsEveryStringUrl() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so it is attached when loadImage(fragment, ...)
        // runs.
        val fragment = Fragment().also { act.supportFragmentManager.beginTransaction().add(it, "f").commitNow() }
        val iv = ImageView(act)
        val seen = mutableListOf<String?>()
        ImageLoader.mConfig = ImageLoaderConfig(object : IImageLoaderListener {
            // Returns the URL unchanged after recording it, so the loads behave as before and only
            // the calls are observed.
            override fun urlFormat(originUrl: String?) = originUrl.also { seen += it }
        })
        try {
            ImageLoader.loadRoundedImage(iv, "a", 4)
            ImageLoader.loadRoundedImage(act, iv, "b", roundedCorner = 4)
            ImageLoader.loadImage(act, iv, "c")
            ImageLoader.loadImage(fragment, iv, "d")
        } finally {
            ImageLoader.mConfig = null
        }
        // Each overload must pass its URL through urlFormat exactly once, in call order.
        assertEquals(listOf("a", "b", "c", "d"), seen)
    }
}
