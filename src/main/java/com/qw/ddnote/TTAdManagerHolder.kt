/*
 * Initialises the ad SDK with the app id from BuildConfigUtil and the app name. Success is
 * recorded in a flag, and either outcome is announced on EventBus as TTAdInitCompleteEvent.
 */
package com.qw.ddnote

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qw.ddnote.appbase.event.TTAdInitCompleteEvent
import com.qw.ddnote.appbase.util.BuildConfigUtil
import org.greenrobot.eventbus.EventBus

/**
 * 穿山甲广告 SDK 初始化
 */
object TTAdManagerHolder {

    /**
     * Set only in the success callback and never cleared. A failed init leaves it false, and a
     * later success turns it true.
     */
    private var mInitSucceed = false

    fun isInitSucceed(): Boolean = mInitSucceed

    fun init(context: Context) {
        val config = TTAdConfig.Builder()
            .appId(BuildConfigUtil.ttAppId)
            .appName(context.getString(R.string.app_name))
            .build()
        TTAdSdk.init(context, config, object : TTAdSdk.InitCallback {
            override fun success() {
                mInitSucceed = true
                EventBus.getDefault().post(TTAdInitCompleteEvent(true))
            }

            override fun fail(code: Int, message: String) {
                EventBus.getDefault().post(TTAdInitCompleteEvent(false))
            }
        })
    }
}
