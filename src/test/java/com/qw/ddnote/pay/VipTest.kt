/*
 * Tests of the VIP page opened from the setting tab of SettingTabTest. openVip marks the cached
 * user as stale before opening the page, then waits for three packages and for the user to be
 * fetched again. Payment answers are fed back through weChatAnswers, and the order reply is
 * altered by swapping HttpMaster's interceptor. Throughout, VIP state is expected only from the
 * server's user data, never from a payment answer alone.
 */
package com.qw.ddnote.pay

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.com.dranelix.network.HttpMaster
import com.google.gson.JsonObject
import com.norvovex.candynote.wxapi.WXPayEntryActivity
import com.qw.ddnote.R
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.me.SettingTabTest
import com.qw.ddnote.pay.adapter.MemberPackageAdapter
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode
import com.tencent.mm.opensdk.modelpay.PayResp
import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class VipTest : SettingTabTest() {
    private lateinit var vip: VipActivity
    private lateinit var rv: RecyclerView

    /**
     * The renamed cached user is a marker: once it loses the "stale" name, the page has fetched
     * the user from the server.
     */
    private fun staleUser() = AccountModel.updateUserInfoCache(AccountModel.getUserInfo()!!.copy(name = "stale"))

    private fun userRefreshed() = AccountModel.getUserInfo()!!.name != "stale"

    /** The VIP page from the setting tab, once it has its packages and has refreshed the user from the server. */
    private fun openVip() {
        val tab = settingTab()
        staleUser()
        click(tab.findViewById(R.id.tv_item_recharge))
        vip = next(main, VipActivity::class.java)
        rv = vip.findViewById(R.id.rvMemberPackage)
        // The page is ready only when all three packages are bound and the user has been fetched.
        idleUntil("packages, user") { rv.childCount == 3 && userRefreshed() }
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun listsTheServersPackagesAndSelectsTheChosenOne() {
        openVip()
        val list = api("GET", "/api/v1.1/vipCombo")["data"].asJsonObject["list"].asJsonArray.map { it as JsonObject }
        list.forEachIndexed { i, p ->
            val item = rv.getChildAt(i)
            assertEquals(p["name"].asString, item.text(R.id.tvTitle))
            // Prices come in cents and are shown as whole units by integer division, so 1990 shows
            // as "19".
            assertEquals("${p["price"].asInt / 100}", item.text(R.id.tvPrice))
            // The tag shows only when the package's recommend text is non-empty.
            assertEquals(p["recommend"].asString.isNotEmpty(), item.findViewById<View>(R.id.tvTag).visibility == View.VISIBLE)
        }
        assertEquals("推荐", rv.getChildAt(1).text(R.id.tvTag))
        clickItem(rv, 2)
        // Tapping item 2 selects it alone.
        assertEquals(listOf(false, false, true), (0..2).map { rv.getChildAt(it).isSelected })
    }

    /**
     * Delivers a PayResp with the given error code through WXPayEntryActivity, as the WeChat app
     * would.
     */
    private fun payAnswer(code: Int) = weChatAnswers(WXPayEntryActivity::class.java, PayResp().apply { errCode = code })

    @Test
    fun weChatPayAnswersReachThePageAndVipComesOnlyFromTheServer() {
        installWeChat()
        openVip()
        click(vip.findViewById(R.id.tvBtnPay))
        var sent: Intent? = null
        idleUntil("pay request to WeChat") { shadowOf(vip).nextStartedActivity?.also { sent = it } != null }
        assertEquals("com.tencent.mm", sent!!.component!!.packageName)
        // The pay request must carry the prepay id of the order the server made last.
        assertEquals(server.lastOrder(), sent!!.getStringExtra("_wxapi_payreq_prepayid"))

        // Cancel shows only a toast, while a comm error shows the failure dialog.
        payAnswer(ErrCode.ERR_USER_CANCEL)
        assertEquals(vip.getString(R.string.pay_cancel_tips), toast())
        payAnswer(ErrCode.ERR_COMM)
        assertEquals(vip.getString(R.string.pay_recharge_failed), (dialogView(R.id.tvTitle) as TextView).text)

        staleUser()
        payAnswer(ErrCode.ERR_OK)
        assertEquals(vip.getString(R.string.pay_recharge_success), (dialogView(R.id.tvTitle) as TextView).text)
        idleUntil("user from the server") { userRefreshed() }
        // Even after a successful pay answer, the server still says the user is not VIP, and the
        // page shows that state.
        assertFalse(AccountModel.getUserInfo()!!.isVip)
        assertEquals(vip.getString(R.string.vip_unopened), vip.window.decorView.text(R.id.tvVipStatus))
    }

    @Test
    fun anOrderAnsweredWithoutDataSaysSo() {
        openVip()
        // HttpMaster's private mInterceptor is read by reflection and replaced by a wrapper. The
        // wrapper still runs the app's interceptor, then swaps only the /api/v1.1/vip reply for a
        // body with no data.
        val field = HttpMaster::class.java.getDeclaredField("mInterceptor").apply { isAccessible = true }
        val app = field.get(HttpMaster.INSTANCE) as Interceptor
        field.set(HttpMaster.INSTANCE, Interceptor { chain -> app.intercept(chain).let { r -> // the order's answer has no data
            if (r.request.url.encodedPath != "/api/v1.1/vip") r else r.newBuilder().body("{\"code\":200,\"msg\":\"ok\"}".toResponseBody()).build()
        } })
        click(vip.findViewById(R.id.tvBtnPay))
        // The failure dialog appears asynchronously, so the test waits for its title before
        // reading the message.
        idleUntil("failure shown") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == vip.getString(R.string.pay_recharge_failed) }
        assertEquals(vip.getString(R.string.pay_get_order_failed), (dialogView(R.id.tvMessage) as TextView).text.toString())
    }

    @Test
    fun aliPayStandInAnswersUnpaid() {
        openVip()
        val before = server.lastOrder()
        val item = (rv.adapter as MemberPackageAdapter).mSelectItem!!
        // The view model is called with method 2 directly, without the pay button, using the
        // package selected by default.
        ViewModelProvider(vip)[VipViewModel::class.java].payUnifiedOrder(vip, item, 2)
        idleUntil("Alipay's answer") { toast() != null }
        assertEquals(vip.getString(R.string.pay_cancel_tips), toast())
        // A new order must still be made on the server, while the user stays non-VIP.
        assertNotEquals(before, server.lastOrder())
        assertFalse(AccountModel.getUserInfo()!!.isVip)
    }
}
