/*
 * Wraps a WeChat SDK SendAuth.Resp, which is null unless one is passed in.
 */
package com.qw.ddnote.appbase.login.protocol

import com.tencent.mm.opensdk.modelmsg.SendAuth

data class ThirdLoginResponse(val wxResp: SendAuth.Resp? = null)
