/*
 * Builds the refreshToken call on LoginRemoteService, which takes no arguments. Its reply is a
 * RefreshTokenResp whose token and userInfo may each be null.
 */
package com.qw.ddnote.appbase.login.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse
import com.qw.ddnote.appbase.login.LoginRemoteService
import retrofit2.Call

class ProRefreshToken : FMProtocol<RefreshTokenResp>() {

    override fun getFromNet(): Call<HttpResponse<RefreshTokenResp>> {
        val service: LoginRemoteService = getApiService(LoginRemoteService::class.java)
        return service.refreshToken()
    }

}
