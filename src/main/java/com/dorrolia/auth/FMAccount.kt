/*
 * Account record with Gson field names; uid and token are fixed at creation while nickname and
 * avatar can change.
 */
package com.dorrolia.auth

import com.google.gson.annotations.SerializedName

data class FMAccount(@SerializedName("uid") val uid: Long,
                     @SerializedName("token") val token: String,
                     @SerializedName("nickname") var nickname: String? = null,
                     @SerializedName("avatar") var avatar: String? = null) {

}
