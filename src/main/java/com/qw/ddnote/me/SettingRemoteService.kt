/*
 * Retrofit definition of the sign-out POST, which takes no parameters and returns an HttpResponse
 * with untyped data.
 */
package com.qw.ddnote.me

import cn.com.dranelix.network.respon.HttpResponse
import retrofit2.Call
import retrofit2.http.POST

internal interface SettingRemoteService {


    @POST("/api/v1.0/signOut")
    fun signOut(
    ): Call<HttpResponse<Any>>
}
