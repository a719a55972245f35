/*
 * Receives callbacks from the WeChat SDK. Each incoming intent, whether at creation or through
 * onNewIntent, is passed to the IWXAPI, which calls onReq or onResp. Payment responses are posted
 * on EventBus as ThirdPayResponse, and the activity finishes after any response.
 */
package com.qw.ddnote.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorrolia.baseutil.log.FMLog
import com.qw.ddnote.appbase.tencent.TencentSdkUtil
import com.qw.ddnote.pay.databinding.ActivityWxPayEntryBinding
import com.qw.ddnote.pay.protocol.ThirdPayResponse
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

open class BaseWXPayEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        const val TAG = "WXPayEntryActivity"
    }

    private var mApi: IWXAPI? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityWxPayEntryBinding.inflate(layoutInflater).root)

        // The API is created with the app id held by TencentSdkUtil, and handleIntent dispatches
        // to this activity's onReq and onResp.
        mApi = WXAPIFactory.createWXAPI(this, TencentSdkUtil.getWXAppId(), false)
        mApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent now being handled when the existing
        // instance is reused.
        setIntent(intent)
        mApi?.handleIntent(intent, this)
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    override fun onReq(baseReq: BaseReq) {
    }

    // 微信支付结果回调，转给 VipActivity
    override fun onResp(resp: BaseResp?) {
        FMLog.debug(TAG, "onResp type=${resp?.type}, errCode=${resp?.errCode}")
        // Responses of other types are only logged, but the activity still finishes below.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(ThirdPayResponse(resp))
        }
        finish()
    }
}
