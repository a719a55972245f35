/*
 * WeChat payment fields from the order's wechat_param, which WxPayClient copies into a PayReq. It
 * implements Serializable.
 */
package com.qw.ddnote.pay.protocol

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults apply only when Gson uses the no-arg constructor and a key is absent. timeStamp
 * defaults to Unix seconds at construction, so 1234567890 ms becomes "1234567".
 */
@Keep
data class PayWechatParam(
    @SerializedName(value = "appId")
    val appId: String = "******",

    @SerializedName(value = "partnerId")
    val partnerId: String = "******",

    @SerializedName(value = "nonceStr")
    var nonceStr: String = "",

    @SerializedName(value = "timeStamp")
    val timeStamp: String = (System.currentTimeMillis() / 1000).toString(),

    @SerializedName(value = "paySign")
    val paySign: String? = null,

    @SerializedName(value = "packageValue")
    val packageValue: String = "Sign=WXPay",

    @SerializedName(value = "prepayId")
    val prepayId: String? = null,

    @SerializedName(value = "signType")
    val signType: String? = "MD5"
) : Serializable
