/*
 * Login reply that Gson fills from the JSON keys user and token into userInfo and token.
 */
package com.qw.ddnote.appbase.login.protocol

import com.google.gson.annotations.SerializedName
import com.qw.ddnote.appbase.login.UserInfo

data class ServerLoginResp(
    @SerializedName("user") val userInfo: UserInfo,
    @SerializedName("token") val token: String = ""
)
