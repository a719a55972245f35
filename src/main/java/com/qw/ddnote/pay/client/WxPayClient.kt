/*
 * Starts WeChat payments from a server-issued order and turns the SDK's callback into a
 * ThirdPartyPayResult. pay stores the order, creates and registers the IWXAPI on first use, builds
 * a PayReq from the order's wechat_param and sends it. wechatPayRsp later reads the stored order
 * only for its tradeNo. That trade number therefore belongs to whichever order pay last received,
 * and it is null if pay never ran.
 */
package com.qw.ddnote.pay.client

import android.content.Context
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.log.FMLog
import com.qw.ddnote.appbase.tencent.TencentSdkUtil
import com.qw.ddnote.pay.R
import com.qw.ddnote.pay.protocol.PayUnifiedResp
import com.qw.ddnote.pay.protocol.ThirdPayResponse
import com.qw.ddnote.pay.protocol.VipMemberPackageItem
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxPayClient {

    /**
     * Written by each pay call and read by wechatPayRsp only to attach the trade number.
     */
    private var mUnifiedResp: PayUnifiedResp? = null
    /**
     * Created once by checkApiInitOrNot and reused by every later pay call.
     */
    private var wxApi: IWXAPI? = null


    fun pay(context: Context, rsp: PayUnifiedResp, goods: VipMemberPackageItem) {
        mUnifiedResp = rsp
        // Must run before sendReq, since wxApi is null until the first initialisation and the safe
        // call would then send nothing.
        checkApiInitOrNot(context)

        val req = getWechatPayReq(rsp)
        // Holds the SDK's boolean, or null if wxApi is null; it is only logged and never acted on.
        val result = wxApi?.sendReq(req)
        FMLog.debug(TAG, "result: $result")
    }

    fun wechatPayRsp(resp: ThirdPayResponse): ThirdPartyPayResult {
        val payResult: ThirdPartyPayResult
        // Null when the response has no BaseResp; null matches neither named code and falls into
        // the failure branch.
        val errorCode = resp.wxResp?.errCode
        var result: Int
        var resultInformation: String
        var title: String
        var information: String?
        var confirm: String?

        // result codes: 0 = succeeded, 1 = failed, 2 = cancelled
        when (errorCode) {
            BaseResp.ErrCode.ERR_OK -> {
                resultInformation = ResourceUtil.getString(R.string.pay_recharge_success)
                title = ""
                confirm = "知道了"
                information = null
                result = 0
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                resultInformation = "充值已取消"
                title = "充值已取消"
                confirm = null
                information = null
                result = 2
            }
            else -> {
                resultInformation = ResourceUtil.getString(R.string.pay_recharge_failed)
                title = ResourceUtil.getString(R.string.pay_recharge_failed_please_retry)
                confirm = ""
                information = ResourceUtil.getString(R.string.pay_result_dialog_not_need)
                result = 1
            }
        }
        payResult = ThirdPartyPayResult(
            result,
            resultInformation,
            title,
            information,
            confirm,
            mUnifiedResp?.tradeNo
        )
        return payResult
    }


    private fun getWechatPayReq(resp: PayUnifiedResp): PayReq {
        val req = PayReq()
        // With a null wechatParam the PayReq is returned with none of these fields set.
        resp.wechatParam?.apply {
            req.appId = this.appId
            req.prepayId = this.prepayId
            req.nonceStr = this.nonceStr
            req.sign = this.paySign
            req.partnerId = this.partnerId
            req.timeStamp = this.timeStamp
            req.packageValue = this.packageValue
            // Unqualified signType resolves to the param's field through the apply receiver, like
            // the this-prefixed lines.
            req.signType = signType
            req.extData = "ddnote"
        }
        return req
    }

    /**
     * Only the first Context passed is used, because later calls keep the existing API.
     */
    private fun checkApiInitOrNot(context: Context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, TencentSdkUtil.getWXAppId(), true)
            wxApi?.registerApp(TencentSdkUtil.getWXAppId())
        }
    }

    companion object {
        private const val TAG = "WxPayClient"
    }
}
