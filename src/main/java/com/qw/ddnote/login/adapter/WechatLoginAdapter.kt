/*
 * Runs WeChat authorization with the WeChat Open SDK. doLogin creates and registers the IWXAPI on
 * the first call, stores the listener, and sends a SendAuth request if WeChat is installed. The
 * SDK's answer arrives separately through loginResp, which relies on the listener stored by
 * doLogin. A successful code is exchanged through AccountModel.serverLogin, cancel or deny maps to
 * loginCancel, and everything else maps to loginFailed.
 */
package com.qw.ddnote.login.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.toast.AppToastUtil
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.appbase.login.LoginType
import com.qw.ddnote.appbase.login.protocol.ThirdLoginResponse
import com.qw.ddnote.appbase.tencent.TencentSdkUtil
import com.qw.ddnote.login.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatLoginAdapter : BaseLoginAdapter() {

    /**
     * Each doLogin overwrites this, so loginResp notifies the last caller's listener, or no one if
     * doLogin never ran.
     */
    private var mLoginListener: ILoginListener? = null
    private var mWxApi: IWXAPI? = null

    override fun doLogin(context: Context, listener: ILoginListener) {
        mLoginListener = listener
        // The API and broadcast receiver are created only once; later calls reuse mWxApi.
        if (mWxApi == null) {
			val iwxapi = WXAPIFactory.createWXAPI(context, TencentSdkUtil.getWXAppId(), true)
            iwxapi.registerApp(TencentSdkUtil.getWXAppId())
			// Re-registers the app id whenever WeChat sends this refresh broadcast.
			val receiver: BroadcastReceiver = object : BroadcastReceiver() {
				override fun onReceive(context: Context, intent: Intent) {
// 将该app注册到微信
					iwxapi.registerApp(TencentSdkUtil.getWXAppId())
				}
			}
			context.registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
            mWxApi = iwxapi
        }

        if (mWxApi?.isWXAppInstalled == true) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // The timestamp gives each auth request a distinct state value.
            req.state = "ddnote_" + System.currentTimeMillis()
            mWxApi?.sendReq(req)
        } else {
            // Without WeChat no request is sent, and the failure is reported immediately.
            AppToastUtil.error("请先安装微信")
            listener.loginFailed("未安装微信")
            return
        }
    }

    override fun loginResp(resp: ThirdLoginResponse) {
        // A missing SDK response is treated as a failed WeChat login.
        if (resp.wxResp == null) {
            mLoginListener?.loginFailed(ResourceUtil.getString(R.string.login_wc_login_failed))
            return
        }
        val accCode = resp.wxResp!!.code
        when (resp.wxResp!!.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Even with ERR_OK, an empty code is a failure, because the server login needs the
                // code.
                if (TextUtils.isEmpty(accCode)) {
                    mLoginListener?.loginFailed(ResourceUtil.getString(R.string.login_wc_login_failed))
                    return
                }
				AccountModel.serverLogin(LoginType.WECHAT, accCode) { success ->
					if (!success) {
						mLoginListener?.loginFailed(ResourceUtil.getString(R.string.login_server_login_failed))
					} else {
						mLoginListener?.loginSuccess()
					}
				}
            }
            // A user cancel and a denied authorization are both reported as a cancel rather than a
            // failure.
            BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                mLoginListener?.loginCancel()
            }
            else -> {
                mLoginListener?.loginFailed(ResourceUtil.getString(R.string.login_wc_login_failed))
            }
        }
    }
}
