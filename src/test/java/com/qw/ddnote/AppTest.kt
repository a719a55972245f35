package com.qw.ddnote

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrolia.auth.AuthModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.appbase.login.LoginType
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.channel.a.a as MMessageChecksum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Base of the app's job tests: the app as it starts (TestDDNoteApplication), its screens, the server stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * One server is shared by all tests in the JVM.
     */
    protected val server = TestDDNoteApplication.server
    /**
     * Activities this test started, destroyed when it ends.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Newest first, as a back stack unwinds.
     */
    @After
    fun finishActivities() = started.reversed().forEach { it.pause().stop().destroy() }

    /** Runs the main looper (and lets background work finish) until [cond] holds. */
    protected fun idleUntil(what: String, cond: () -> Boolean = { true }) {
        // Ten seconds at most.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Moves the main looper's clock 20 ms ahead, so delayed posts also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            // The latest toast is included, since a failed step often shows one.
            check(System.currentTimeMillis() < end) { "timed out: $what (toast: ${ShadowToast.getTextOfLatestToast()})" }
            // Gives background threads time to work between looper turns.
            Thread.sleep(10)
        }
    }

    protected fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().get().also { idleUntil("start") }

    /** The activity that [from] starts next (waiting for it), started as Android would. */
    protected fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        idleUntil("${cls.simpleName} started") { shadowOf(from).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent, so the next call sees the following one.
        val intent = shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }
        return start(cls, intent).also { // Android then destroys [from] if it finished
            if (from.isFinishing) started.find { it.get() === from }?.let { started -= it; it.pause().stop().destroy() }
        }
    }

    protected fun click(v: View) {
        // performClick returns false for a view with no click listener, so a dead button fails
        // here.
        assertTrue(v.performClick())
        idleUntil("click")
    }

    protected fun clickItem(rv: RecyclerView, i: Int = 0) {
        // Wait until the row is laid out.
        idleUntil("items") { rv.childCount > i }
        click(rv.getChildAt(i))
    }

    protected fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** Signs in as a new guest on the server, as the login screen's guest button does. */
    protected fun guestLogin() {
        val before = AuthModel.getToken() // a guest of an earlier test may still be signed in (static state)
        // A new device id on each call makes the server create a new guest.
        AccountModel.serverLogin(LoginType.GUEST, deviceId = "device-${System.nanoTime()}")
        // isLogin alone may already hold from an earlier guest, so the token must also change.
        idleUntil("login") { AuthModel.isLogin() && AuthModel.getToken() != before }
    }

    /** A call to the server stand-in with the logged-in user's token, to check what the app stored. */
    protected fun api(method: String, path: String, body: String? = null): JsonObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("token", AuthModel.getToken())
        body?.let { c.doOutput = true; c.outputStream.write(it.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** WeChat installed as the served SDK checks it: WeChat's certificate, its pay entry in the metadata. */
    protected fun installWeChat() {
        // The SDK's own expected signature is read by reflection, so the installed package passes
        // its signature check.
        val cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(cert))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayUI") }
            }
        })
    }

    /** WeChat's answer [resp] handed to the app's entry activity [entry] as WeChat sends it (extras and checksum). */
    protected fun <T : Activity> weChatAnswers(entry: Class<T>, resp: BaseResp, content: String = "weixin://sendresp"): T =
        start(entry, Intent(RuntimeEnvironment.getApplication(), entry).putExtras(Bundle().also(resp::toBundle))
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", MMessageChecksum.a(content, Build.SDK_INT, "com.tencent.mm")))
}
