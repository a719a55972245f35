/*
 * Tests the setting tab of MainActivity. SettingTabTest logs in a new guest, starts MainActivity,
 * taps the second tab and waits until the SettingHomeFragment shows a version. SettingsTest builds
 * on that: it opens each row, checks the profile header and About Us with another server app id,
 * logs out, and deletes the account first offline and then online. It also rebuilds the page from
 * the back stack and sets the tabs again in another order. Rows that open web pages are checked
 * through the started intent's data URL; rows that open screens are checked with next.
 */
package com.qw.ddnote.me

import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorrolia.auth.AuthModel
import com.dorrolia.auth.FMAccount
import com.dorrolia.baseutil.db.GsonDBCacheUtil
import com.dorrolia.framework.widget.tab.TabItemData
import com.dorrolia.shimeji.lite.me.dev.DevActivity
import com.qw.ddnote.AppTest
import com.qw.ddnote.MainActivity
import com.qw.ddnote.R
import com.qw.ddnote.appbase.constants.MainTabId
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.appbase.network.UrlConstant
import com.qw.ddnote.appbase.util.BuildConfigUtil
import com.qw.ddnote.login.LoginActivity
import com.qw.ddnote.me.home.AboutUsActivity
import com.qw.ddnote.me.home.SettingHomeFragment
import com.qw.ddnote.note.home.NotebookHomeFragment
import com.qw.ddnote.pay.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new guest's MainActivity with its setting tab tapped. */
abstract class SettingTabTest : AppTest() {
    /**
     * Set by settingTab, so each test must call settingTab before reading main.
     */
    protected lateinit var main: MainActivity

    protected fun settingTab(): View {
        guestLogin()
        main = start(MainActivity::class.java)
        // The setting tab is the second child of tab_layout, at index 1.
        click(main.findViewById<ViewGroup>(R.id.tab_layout).getChildAt(1))
        var tab: View? = null
        // The fragment is looked up on each tick because it exists only after the tap; the tab
        // counts as ready once tvItemVersion has text.
        idleUntil("setting tab") {
            tab = main.supportFragmentManager.fragments.filterIsInstance<SettingHomeFragment>().firstOrNull()?.view
            tab?.text(R.id.tvItemVersion)?.isNotEmpty() == true
        }
        // Not null here, since idleUntil returns only after the condition found the view.
        return tab!!
    }

    protected fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}

class SettingsTest : SettingTabTest() {
    /**
     * Takes and removes the next started intent, so each call sees what the latest click started.
     */
    private fun opened() = shadowOf(main).nextStartedActivity

    @Test
    fun candyTabShowsVersionAndOpensItsRows() {
        val tab = settingTab()
        assertEquals("V1.0", tab.text(R.id.tvItemVersion))
        click(tab.findViewById(R.id.tv_item_user_agreement))
        assertEquals(UrlConstant.getUserAgreement(), opened().dataString)
        click(tab.findViewById(R.id.tv_item_privacy))
        assertEquals(UrlConstant.getPrivacyPolicy(), opened().dataString)
        click(tab.findViewById(R.id.tv_item_dev))
        // The dev screen must open with an empty content view.
        assertEquals(0, next(main, DevActivity::class.java).findViewById<ViewGroup>(android.R.id.content).childCount)
        click(tab.findViewById(R.id.tv_item_recharge))
        next(main, VipActivity::class.java)
    }

    @Test
    fun fmTabShowsProfileAndAboutUs() {
        // Set before settingTab so the tab is built with this app id.
        BuildConfigUtil.serverAppId = 2 // the Fm flavour shows the profile header and about us
        val tab = settingTab()
        // The server's record of the user gives the expected nickname.
        val user = api("GET", "/api/v1.0/users?id=${AuthModel.uid}")["data"].asJsonObject
        assertEquals(user["name"].asString, tab.text(R.id.tvNickname))
        assertEquals(main.getString(R.string.vip_unopened), tab.text(R.id.tvVipStatus))
        click(tab.findViewById(R.id.tvAboutUs))
        val about = next(main, AboutUsActivity::class.java)
        assertEquals("V1.0", about.window.decorView.text(R.id.tvVersion))
        assertTrue(about.window.decorView.text(R.id.tvBottomLabel).contains(about.getString(R.string.app_name)))
        // Tapping the case number opens a dialog whose positive button copies app_record_number to
        // the clipboard.
        click(about.findViewById(R.id.vCaseNumber))
        click(dialogView(R.id.tvPositiveButton))
        val clip = about.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(about.getString(R.string.app_record_number), clip)
        // Tapping the avatar must open VipActivity.
        click(tab.findViewById(R.id.rivAvatar))
        next(main, VipActivity::class.java)
    }

    @Test
    fun logOutClearsTheSavedLoginAndShowsLogin() {
        // Logout must clear the login state, the user held in memory and the saved account, then
        // open login and finish main.
        click(settingTab().findViewById(R.id.tvItemLogout))
        assertFalse(AuthModel.isLogin())
        assertNull(AccountModel.getUserInfo())
        assertNull(GsonDBCacheUtil.getCache(R.string.db_fm_account, FMAccount::class.java))
        next(main, LoginActivity::class.java)
        assertTrue(main.isFinishing)
    }

    @Test
    fun deleteAccountFailsOfflineThenDeletesOnTheServer() {
        val tab = settingTab()
        val uid = AuthModel.uid
        val cm = main.getSystemService(ConnectivityManager::class.java)
        val online = cm.activeNetworkInfo
        fun deleteAccount() {
            click(tab.findViewById(R.id.tv_item_user_sign_out))
            click(dialogView(R.id.iv_btn_ok))
        }
        // With no active network the deletion fails with setting_delete_account_failed, and the
        // user stays logged in with main open.
        shadowOf(cm).setActiveNetworkInfo(null) // the device goes offline
        deleteAccount()
        idleUntil("failed") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.setting_delete_account_failed) }
        assertTrue(AuthModel.isLogin() && !main.isFinishing)
        // Restoring the earlier network info lets the second attempt reach the server, after which
        // main finishes and login opens.
        shadowOf(cm).setActiveNetworkInfo(online)
        deleteAccount()
        idleUntil("deleted") { main.isFinishing }
        next(main, LoginActivity::class.java)
        assertFalse(AuthModel.isLogin())
        // A new guest gives api a valid token; the deleted uid must then answer 404.
        guestLogin()
        assertEquals(404, api("GET", "/api/v1.0/users?id=$uid")["code"].asInt)
    }

    @Test
    fun settingPageRebuiltFromTheBackStackShowsItsRowsAndStatus() {
        settingTab()
        // A second SettingHomeFragment added over the content view, apart from the one in the tab.
        val page = SettingHomeFragment()
        val fm = main.supportFragmentManager
        fm.beginTransaction().add(android.R.id.content, page).commit()
        idleUntil("page") { page.isResumed }
        page.showEmptyLayout(emptyTips = "before")
        // Detaching destroys the page's view; popping the back stack builds it again from the same
        // fragment.
        fm.beginTransaction().detach(page).addToBackStack(null).commit()
        idleUntil("detached") { page.view == null }
        fm.popBackStack()
        idleUntil("back") { page.isResumed }
        assertEquals("V1.0", page.requireView().findViewById<TextView?>(R.id.tvItemVersion)?.text?.toString())
        page.showEmptyLayout(emptyTips = "after")
        // Exactly one view may show the new tip, so showing the empty layout on the rebuilt view
        // must not leave a second copy.
        assertEquals(1, ArrayList<View>().also { page.requireView().findViewsWithText(it, "after", View.FIND_VIEWS_WITH_TEXT) }.size)
    }

    @Test
    fun tabsSetAgainInAnotherOrderShowTheirOwnPages() {
        settingTab()
        // The same tabs set again with setting first and home second.
        main.setTabList(listOf(
            TabItemData(MainTabId.TAB_SETTING, "s", R.drawable.app_tab_icon, SettingHomeFragment::class.java.name, true),
            TabItemData(MainTabId.TAB_HOME, "h", R.drawable.app_tab_icon, NotebookHomeFragment::class.java.name)))
        val pages = main.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView
        // Waits until the second page is bound, so both positions can be checked.
        idleUntil("pages") { pages.findViewHolderForAdapterPosition(1) != null }
        // A page counts as the setting page when it contains tvItemVersion.
        val isSettingPage = { i: Int -> pages.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View?>(R.id.tvItemVersion) != null }
        // The pages must follow the new order: setting at 0, home at 1.
        assertEquals(listOf(true, false), listOf(isSettingPage(0), isSettingPage(1)))
    }
}
