/*
 * Activity that receives WeChat Open SDK callbacks, and subclasses inherit this handling. onCreate
 * builds the API with TencentSdkUtil's WX app id and passes the launch intent to handleIntent,
 * which calls back onReq or onResp. onNewIntent does the same for later intents. onResp posts auth
 * responses to EventBus as ThirdLoginResponse and then finishes.
 */
package com.qw.ddnote.appbase.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorrolia.baseutil.log.FMLog
import com.qw.ddnote.appbase.login.protocol.ThirdLoginResponse
import com.qw.ddnote.appbase.tencent.TencentSdkUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

open class BaseWXEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        const val TAG = "WXEntryActivity"
    }

    private var mApi: IWXAPI? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The third argument, false, turns off signature checking of the calling app.
        mApi = WXAPIFactory.createWXAPI(this, TencentSdkUtil.getWXAppId(), false)
        mApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reuses the API built in onCreate for intents delivered to an instance that already
        // exists.
        mApi?.handleIntent(intent, this)
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    override fun onReq(baseReq: BaseReq) {
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    override fun onResp(resp: BaseResp?) {
        FMLog.debug(
            TAG, "onResp type=" + resp?.type
        )
        when (resp?.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // The type check guards the cast, so a send-auth type carried by another class
                // posts nothing.
                if (resp is SendAuth.Resp) {
                    FMLog.debug(
                        TAG, "Resp code=" + resp.code + ", country=" + resp.country + ", lang="
                                + resp.lang + ", result=" + resp.authResult + ", url=" + resp.url
                    )
                    EventBus.getDefault()
                        .post(ThirdLoginResponse(resp))
                }
            }

            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {

            }
        }
        // Runs for every response type, null included, so the activity closes after each onResp
        // callback.
        finish()
    }
}
