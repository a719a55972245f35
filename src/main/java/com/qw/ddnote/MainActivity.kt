/*
 * The main screen hosts a tab pager whose tabs come from module services found through Axis. A tab
 * is left out when its service is not available. While alive, the activity listens on EventBus; on
 * a logout event it opens the login screen and closes itself.
 */
package com.qw.ddnote

import com.dorrolia.framework.core.viewpager.BaseViewPagerActivity
import com.dorrolia.framework.widget.tab.TabItemData
import com.qw.ddnote.appbase.constants.MainTabId
import com.qw.ddnote.appbase.login.event.LoginEvent
import com.qw.ddnote.appbase.login.event.LoginEventType
import com.qw.ddnote.login.api.ILoginApiService
import com.qw.ddnote.me.api.IMeServiceApi
import com.qw.ddnote.note.api.INoteServiceApi
import com.teltador.core.axis.Axis
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseViewPagerActivity() {

    override fun initData() {
        EventBus.getDefault().register(this)
        // listOfNotNull drops the null produced when getService returns null. With only the note
        // service present, the pager shows just the home tab.
        setTabList(listOfNotNull(
            Axis.getService(INoteServiceApi::class.java)?.let {
                TabItemData(MainTabId.TAB_HOME, getString(R.string.app_tab_home), R.drawable.app_tab_icon,
                    it.notebookHomeFragmentName(), true)
            },
            Axis.getService(IMeServiceApi::class.java)?.let {
                TabItemData(MainTabId.TAB_SETTING, getString(R.string.app_tab_setting), R.drawable.app_tab_icon,
                    it.settingFragmentName())
            }
        ))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData, so the destroyed activity stops receiving login
        // events.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        if (event.eventType == LoginEventType.TYPE_LOGOUT) {
            Axis.getService(ILoginApiService::class.java)?.toLogin(this)
            finish()
        }
    }
}
