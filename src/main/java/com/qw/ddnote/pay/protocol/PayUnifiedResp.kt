/*
 * Server reply to a unified order, holding a trade number and per-channel payment data;
 * WxPayClient reads tradeNo and wechatParam.
 */
package com.qw.ddnote.pay.protocol

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayUnifiedResp(
    @SerializedName(value = "tradeNo")
    val tradeNo: String? = null,

    @SerializedName(value = "alipay_url")
    val body: String? = null,

    @SerializedName(value = "wechat_param")
    val wechatParam: PayWechatParam? = null
)
