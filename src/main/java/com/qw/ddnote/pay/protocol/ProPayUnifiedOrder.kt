/*
 * Requests a unified payment order for one goods item on a given channel, producing the
 * PayUnifiedResp type that WxPayClient.pay consumes.
 */
package com.qw.ddnote.pay.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse
import com.qw.ddnote.pay.PayRemoteService
import retrofit2.Call

class ProPayUnifiedOrder(private val payChannel: Int, private val goodsId: Long) :
    FMProtocol<PayUnifiedResp>() {
    override fun getFromNet(): Call<HttpResponse<PayUnifiedResp>> {
        return with(getApiService(PayRemoteService::class.java)) {
            // For example, payChannel 1 and goodsId 42 give the body map channel=1, combo_id=42,
            // which is wrapped by getRequestBody.
            payUnifiedOrder(getRequestBody(mutableMapOf<String, Any>().apply {
                put("channel", payChannel)
                put("combo_id", goodsId)
            }))
        }
    }

    /**
     * Values meant for payChannel; the constructor does not check payChannel against them.
     */
    companion object {
        const val PAY_CHANNEL_WECHAT = 1
        const val PAY_CHANNEL_ALI = 2
    }
}
