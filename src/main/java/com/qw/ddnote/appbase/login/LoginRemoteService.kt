/*
 * Retrofit declarations for the login endpoints: token refresh, guest login, WeChat login and
 * token check. Every call wraps its payload in HttpResponse. Guest login posts a raw RequestBody,
 * while WeChat login passes code as a query parameter.
 */
package com.qw.ddnote.appbase.login

import cn.com.dranelix.network.respon.HttpResponse
import com.qw.ddnote.appbase.login.protocol.RefreshTokenResp
import com.qw.ddnote.appbase.login.protocol.ServerLoginResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginRemoteService {
    @GET("/api/v1.0/refresh")
    fun refreshToken(): Call<HttpResponse<RefreshTokenResp>>

    @POST("/api/quickLogin")
    fun guestLogin(@Body requestBody: RequestBody): Call<HttpResponse<ServerLoginResp>>

    @GET("/api/wxLogin")
    fun wxLogin(@Query("code") code: String): Call<HttpResponse<ServerLoginResp>>

    @POST("/api/checkToken/index")
    fun checkToken(): Call<HttpResponse<Boolean>>


}
