/*
 * Retrofit interface whose methods return unexecuted Calls wrapping HttpResponse, so callers must
 * enqueue or execute them.
 */
package com.qw.ddnote.appbase.service

import cn.com.dranelix.network.respon.HttpResponse
import com.qw.ddnote.appbase.login.UserInfo
import com.qw.ddnote.appbase.login.protocol.RefreshTokenResp
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommonRemoteService {

    @POST("/api/v1.0/login")
    fun testQQLogin(): Call<HttpResponse<RefreshTokenResp>>

    /**
     * The id goes out as a query parameter, for example /api/v1.0/users?id=42.
     */
    @GET("/api/v1.0/users")
    fun getUserInfo(@Query("id") id: Long): Call<HttpResponse<UserInfo>>

}
