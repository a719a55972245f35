/*
 * Wraps the WeChat SDK callback for wechatPayRsp, which maps a null wxResp to failure.
 */
package com.qw.ddnote.pay.protocol

import com.tencent.mm.opensdk.modelbase.BaseResp

data class ThirdPayResponse(
    val wxResp: BaseResp? = null
)
