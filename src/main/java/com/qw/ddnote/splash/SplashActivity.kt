/*
 * Runs the launch screen: it registers for EventBus events, asks for privacy consent if none was
 * given, then chooses between a splash ad, the login screen and MainActivity. When an ad is due
 * but the ad SDK has not finished initializing, a delayed handler message races the
 * TTAdInitCompleteEvent subscriber. Whichever runs first unregisters from EventBus, and the event
 * handler also cancels the message, so only one of them proceeds. Apart from declining consent,
 * every path ends in postAd or toMain, and both finish this activity.
 */
package com.qw.ddnote.splash

import android.content.Intent
import android.app.Dialog
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.dorrolia.auth.AuthModel
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.teltador.core.axis.Axis
import com.qw.ddnote.MainActivity
import com.qw.ddnote.TTAdManagerHolder
import com.qw.ddnote.appbase.event.AgreePrivacyEvent
import com.qw.ddnote.appbase.event.TTAdInitCompleteEvent
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.appbase.privacy.PrivacyUtil
import com.qw.ddnote.databinding.ActivitySplashBinding
import com.qw.ddnote.login.api.ILoginApiService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseActivity() {

    companion object {
        private const val TAG = "SplashActivity"
        private const val MSG_AD_INIT_TIMEOUT = 1
        private const val MAX_WAITING_TIME_FOR_AD = 3000L
        private const val TT_AD_CODE_ID = "887833195"
    }

    private val vb: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(LayoutInflater.from(this))
    }

    @get:JvmName("splashHandler") // android-all also has the hidden Context.getMainThreadHandler()
    private val mainThreadHandler: Handler by lazy {
        // Handles the timeout message. Unregistering first stops a late TTAdInitCompleteEvent from
        // loading an ad after navigation has started, and returning true marks the message as
        // handled.
        Handler(mainLooper, Handler.Callback {
            Log.d(TAG, "tt ad init timeout")
            EventBus.getDefault().unregister(this)
            postAd()
            true
        })
    }

    override fun getAFConfigure(): AFConfigure {
        return AFConfigure(contentLayout = vb.root).apply {
            backgroundColor = 0
            statusBarColor = android.R.color.white
        }
    }

    /**
     * Also unregisters on paths where neither the init event nor the timeout ran, such as the VIP
     * shortcut or declining the privacy dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initListener() {

    }

    override fun initData() {
        EventBus.getDefault().register(this)
        checkPrivacyDialog()
    }

    /**
     * Returns whether consent had already been given; initData ignores the result.
     */
    private fun checkPrivacyDialog(): Boolean {
        val hadAgreePrivacy = PrivacyUtil.hadAgreePrivacy()
        if (hadAgreePrivacy.not()) {
            PrivacyDialog(this, object : PrivacyDialog.IPrivacyDialogListener {
                override fun onBtnAgreeClick(dialog: Dialog) {
                    EventBus.getDefault().post(AgreePrivacyEvent())
                    dialog.dismiss()
                    PrivacyUtil.setAgreePrivacy()

                    // Loads now if the SDK is ready; otherwise it waits up to
                    // MAX_WAITING_TIME_FOR_AD (3000 ms). An init event in that window loads or
                    // skips the ad, and with no event the timeout calls postAd.
                    if (TTAdManagerHolder.isInitSucceed()) {
                        loadTTAd()
                    } else {
                        val msg = mainThreadHandler.obtainMessage(MSG_AD_INIT_TIMEOUT)
                        mainThreadHandler.sendMessageDelayed(msg, MAX_WAITING_TIME_FOR_AD)
                    }
                    StatisticsUtil.onEvent("privacy_dialog_agree_btn_click")
                }

                override fun onBtnDisagreeClick(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                    StatisticsUtil.onEvent("privacy_dialog_disagree_btn_click")
                }
            }).show()
        } else {
            // A null user info counts as not VIP; VIP users go straight to MainActivity with no ad
            // and no login check.
            if (AccountModel.getUserInfo()?.isVip == true) {
                toMain()
            } else {
                if (TTAdManagerHolder.isInitSucceed()) {
                    loadTTAd()
                } else {
                    val msg = mainThreadHandler.obtainMessage(MSG_AD_INIT_TIMEOUT)
                    mainThreadHandler.sendMessageDelayed(msg, MAX_WAITING_TIME_FOR_AD)
                }
            }
        }
        return hadAgreePrivacy
    }

    /**
     * Runs on the main thread like the timeout handler, so the two cannot interleave; removing the
     * pending message keeps postAd from running twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTTAdInitComplete(event: TTAdInitCompleteEvent) {
        EventBus.getDefault().unregister(this)
        mainThreadHandler.removeMessages(MSG_AD_INIT_TIMEOUT)
        if (event.succeed) {
            loadTTAd()
        } else {
            Log.d(TAG, "ad init failed event")
            postAd()
        }
    }

    private fun loadTTAd() {
        // Debug builds skip the ad request entirely.
        if (RuntimeContext.isDebug) {
            postAd()
            return
        }
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(this)
        // Sizes stay in pixels for the image size and are converted to dp for the express view
        // size, e.g. 1080 px at density 3 gives 360 dp.
        val adWidth = ScreenUtil.getScreenWidth()
        val adHeight = ScreenUtil.getScreenHeight()

        FMLog.debug(TAG, "adWidth=$adWidth adHeight=$adHeight")

        // The trailing 3500 goes to loadSplashAd as the load timeout in milliseconds. Errors and
        // timeouts both fall through to postAd, so a failed ad does not block launch.
        ttAdNative.loadSplashAd(
            AdSlot.Builder()
            .setCodeId(TT_AD_CODE_ID)
            .setImageAcceptedSize(adWidth, adHeight)
            .setExpressViewAcceptedSize(
                DensityUtil.px2dip(adWidth).toFloat(),
                DensityUtil.px2dip(adHeight).toFloat()
            )
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build(),
            object : TTAdNative.SplashAdListener {
                override fun onError(code: Int, message: String) {
                    Log.d(TAG, "load splash ad error $code $message")
                    postAd()
                }

                override fun onTimeout() {
                    Log.d(TAG, "load splash ad timeout")
                    postAd()
                }

                override fun onSplashAdLoad(ttSplashAd: TTSplashAd) {
                    Log.d(TAG, "load splash ad success")
                    val view = ttSplashAd.splashView
                    // A null splash view, or an activity already finishing, skips showing the ad
                    // and moves on through postAd.
                    if (view != null && isFinishing.not()) {
                        vb.adContainer.removeAllViews()
                        vb.adContainer.addView(view)
                        // Only a skip or the end of the ad's countdown moves on; clicks and shows
                        // do nothing here.
                        ttSplashAd.splashInteractionListener = object : TTSplashAd.AdInteractionListener {
                            override fun onAdClicked(view: View, type: Int) {

                            }

                            override fun onAdShow(view: View, type: Int) {

                            }

                            override fun onAdSkip() {
                                postAd()
                            }

                            override fun onAdTimeOver() {
                                postAd()
                            }
                        }
                    } else {
                        postAd()
                    }
                }
            }, 3500)
    }

    /**
     * Logged-out users are sent to the login screen through ILoginApiService; if that service is
     * null, the activity only finishes.
     */
    fun postAd() {
        if (AuthModel.isLogin().not()) {
            val loginService = Axis.getService(ILoginApiService::class.java)
            loginService?.toLogin(this, true)
            finish()
        } else {
            toMain()
        }
    }

    /**
     * Finishing removes the splash from the back stack, so Back from MainActivity does not return
     * here.
     */
    private fun toMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
