/*
 * Covers the app's start path on top of AppTest: the privacy dialog at first start, where agreeing
 * leads to login or, with a saved account, straight to main; guest and WeChat login; the login
 * dialog; the agreement links; and the token check after a restart. The helpers reach the login
 * screen by saving the privacy agreement and following what Splash starts. They read the auth
 * request sent to WeChat from the started intent and feed WeChat's answer back through the app's
 * entry activity. Login and server calls finish asynchronously, so the tests wait with idleUntil
 * instead of asserting at once.
 */
package com.qw.ddnote

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.TextView
import com.dorrolia.auth.AuthModel
import com.dorrolia.auth.FMAccount
import com.dorrolia.baseutil.db.GsonDBCacheUtil
import com.fenvotec.candynote.wxapi.WXEntryActivity
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.appbase.network.UrlConstant
import com.qw.ddnote.appbase.privacy.PrivacyUtil
import com.qw.ddnote.appbase.tencent.TencentSdkUtil
import com.qw.ddnote.login.LoginActivity
import com.qw.ddnote.login.LoginDialogActivity
import com.qw.ddnote.login.api.ILoginApiService
import com.qw.ddnote.splash.PrivacyDialog
import com.qw.ddnote.splash.SplashActivity
import com.teltador.core.axis.Axis
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.ob.note.appbase.R as AppbaseR
import com.qw.ddnote.login.R as LoginR

/** Issue 5: the app starts (privacy, login, main), WeChat and guest login, the login dialog, links, token check. */
class AppStartTest : AppTest() {
    /**
     * The Robolectric application, read anew on each use rather than kept in a field.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The account the app saved under db_fm_account in the Gson database cache; null once logged
     * out.
     */
    private fun savedAccount() = GsonDBCacheUtil.getCache(AppbaseR.string.db_fm_account, FMAccount::class.java)

    /** The process dies and starts again: a new Application (TestDDNoteApplication resets the singletons). */
    private fun restart() = app.onCreate()

    private fun loginScreen(): LoginActivity {
        // Saving the agreement first makes Splash skip the dialog; with no saved login it must
        // then open LoginActivity.
        PrivacyUtil.setAgreePrivacy()
        return next(start(SplashActivity::class.java), LoginActivity::class.java)
    }

    /** Ticks the login screen's agreement box (a CheckBox has no click listener, so performClick says false). */
    private fun agreeTerms(login: LoginActivity) =
        assertTrue(login.findViewById<CheckBox>(LoginR.id.cbAgreementAndPrivacy).apply { performClick() }.isChecked)

    /** The auth request the app sent to WeChat. */
    private fun wxRequest(from: Activity): SendAuth.Req {
        // The request leaves as a started activity, which may follow background work, so this
        // waits for it before taking it.
        idleUntil("request to WeChat") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        // The intent must target WeChat's own stub entry activity, and the request must ask for
        // the snsapi_userinfo scope.
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", intent.component!!.className)
        return SendAuth.Req(intent.extras).also { assertEquals("snsapi_userinfo", it.scope) }
    }

    /** WeChat's answer to the app's entry activity, with the extras and checksum the SDK verifies. */
    private fun wxAnswer(req: SendAuth.Req, err: Int, code: String? = null) {
        // The answer carries the request's state back with the chosen error code and optional
        // code.
        val resp = SendAuth.Resp().apply { errCode = err; this.code = code; state = req.state }
        // The content carries the app's WeChat app id; weChatAnswers builds the checksum from it.
        weChatAnswers(WXEntryActivity::class.java, resp, "weixin://sendresp?appid=" + TencentSdkUtil.getWXAppId())
    }

    @Test
    fun firstStartShowsPrivacyDialogAndDisagreeClosesTheApp() {
        val splash = start(SplashActivity::class.java)
        // With no agreement saved, the first screen shown is the PrivacyDialog.
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
        click(dialogView(R.id.tvBtnDisagree))
        // Disagreeing finishes the splash and starts no other activity.
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun agreeOpensLoginWithoutUser() {
        val splash = start(SplashActivity::class.java)
        click(dialogView(R.id.tvBtnAgree))
        assertTrue(PrivacyUtil.hadAgreePrivacy())
        next(splash, LoginActivity::class.java)
    }

    @Test
    fun agreeOpensMainWithSavedLogin() {
        // A guest login first, so an account is saved before Splash starts.
        guestLogin()
        val splash = start(SplashActivity::class.java)
        click(dialogView(R.id.tvBtnAgree))
        next(splash, MainActivity::class.java)
    }

    @Test
    fun guestLoginOpensMainWithTheUserSavedAndAfterARestartMainStays() {
        val login = loginScreen()
        agreeTerms(login)
        click(login.findViewById(LoginR.id.tvBtnGuestLogin))
        next(login, MainActivity::class.java)
        idleUntil("guest login") { AuthModel.isLogin() }
        // The token in memory must equal the one saved, and the server must know the user (code
        // 200).
        assertEquals(AuthModel.getToken(), savedAccount()!!.token)
        assertEquals(200, api("GET", "/api/v1.0/users?id=${AuthModel.uid}")["code"].asInt)
        val uid = AuthModel.uid
        // The same uid after the restart shows the login was restored from what was saved.
        restart()
        assertEquals(uid, AuthModel.uid)
        val main = next(start(SplashActivity::class.java), MainActivity::class.java)
        val end = System.currentTimeMillis() + 1000 // the token check answers: the token is known
        // Waits a fixed time rather than for a condition, because a token check that succeeds
        // changes nothing to wait on.
        idleUntil("token check") { System.currentTimeMillis() > end }
        assertTrue(AuthModel.isLogin())
        // Main stays open and starts no login screen.
        assertFalse(main.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun unknownTokenAtStartLogsOutAndShowsLogin() {
        guestLogin()
        PrivacyUtil.setAgreePrivacy()
        api("POST", "/api/v1.0/signOut") // the server no longer knows the token
        // The restart runs the token check with a token the server no longer accepts.
        restart()
        idleUntil("logged out") { !AuthModel.isLogin() && savedAccount() == null } // the logout clears the saved account after the login state
        assertNull(savedAccount())
        next(start(SplashActivity::class.java), LoginActivity::class.java)
    }

    /** WeChat installed, the login screen's WeChat button tapped: the screen and the request WeChat got. */
    private fun wechatFromLoginScreen(): Pair<LoginActivity, SendAuth.Req> {
        // WeChat is installed before the login screen so the SDK finds it when the button is
        // tapped.
        installWeChat()
        val login = loginScreen()
        agreeTerms(login)
        click(login.findViewById(LoginR.id.layoutBtnWxLogin))
        return login to wxRequest(login)
    }

    @Test
    fun wechatLoginSendsTheAuthRequestAndItsAnswerLogsInAndOpensMain() {
        val (login, req) = wechatFromLoginScreen()
        // ERR_OK with a code completes the login, which must open MainActivity.
        wxAnswer(req, BaseResp.ErrCode.ERR_OK, "wx-code-1")
        next(login, MainActivity::class.java)
        // The new user's name starts with a fixed Chinese prefix, and the token is saved as for a
        // guest.
        assertTrue(AccountModel.getUserInfo()!!.name.startsWith("微信用户"))
        assertEquals(AuthModel.getToken(), savedAccount()!!.token)
    }

    @Test
    fun wechatCancelLeavesTheLoginScreenAndAFailureSaysSo() {
        val (login, req) = wechatFromLoginScreen()
        // A cancel shows no toast, keeps the screen open and leaves the user logged out.
        wxAnswer(req, BaseResp.ErrCode.ERR_USER_CANCEL)
        assertFalse(login.isFinishing || AuthModel.isLogin())
        assertNull(ShadowToast.getTextOfLatestToast())
        // The same request answered with ERR_SENT_FAILED must show login_wc_login_failed; the
        // toast can come later, hence the wait.
        wxAnswer(req, BaseResp.ErrCode.ERR_SENT_FAILED)
        idleUntil("message") { ShadowToast.getTextOfLatestToast() == login.getString(LoginR.string.login_wc_login_failed) }
        assertFalse(login.isFinishing || AuthModel.isLogin())
        // Neither answer started any activity.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun loginDialogWechatButtonStartsTheWechatLogin() {
        installWeChat()
        // Logged in as guest so Splash opens MainActivity, from which the login dialog is shown.
        guestLogin()
        PrivacyUtil.setAgreePrivacy()
        val main = next(start(SplashActivity::class.java), MainActivity::class.java)
        // The login dialog is an activity, opened through the Axis service for ILoginApiService.
        Axis.getService(ILoginApiService::class.java)!!.showLoginDialog(main)
        val dialog = next(main, LoginDialogActivity::class.java)
        click(dialog.findViewById(LoginR.id.tvBtnLoginWechat))
        // The request is sent from the dialog activity, so it is read from the dialog's started
        // intents.
        wxAnswer(wxRequest(dialog), BaseResp.ErrCode.ERR_OK, "wx-code-2")
        idleUntil("dialog closes") { dialog.isFinishing }
        // A successful WeChat login closes the dialog and shows login_successful.
        assertEquals(dialog.getString(LoginR.string.login_successful), ShadowToast.getTextOfLatestToast())
        assertTrue(AccountModel.getUserInfo()!!.name.startsWith("微信用户"))
    }

    @Test
    fun agreementAndPrivacyLinksOpenTheirPages() {
        val splash = start(SplashActivity::class.java)
        // Clicks each ClickableSpan of a TextView in text order and returns the data URL of the
        // ACTION_VIEW intent each one started, read through splash's shadow.
        val links = { tv: TextView -> (tv.text as Spanned).getSpans(0, tv.length(), ClickableSpan::class.java).map {
            it.onClick(tv)
            shadowOf(splash).nextStartedActivity.also { i -> assertEquals(Intent.ACTION_VIEW, i.action) }.dataString
        } }
        // Both the dialog message and the login screen's text must hold exactly the agreement
        // link, then the privacy link.
        val pages = listOf(UrlConstant.getUserAgreement(), UrlConstant.getPrivacyPolicy())
        assertEquals(pages, links(dialogView(R.id.tvMessage) as TextView))
        click(dialogView(R.id.tvBtnAgree))
        assertEquals(pages, links(next(splash, LoginActivity::class.java).findViewById(LoginR.id.tvUserAgreementPrivacy)))
    }
}
