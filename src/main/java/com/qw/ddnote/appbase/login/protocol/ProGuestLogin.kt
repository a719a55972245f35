/*
 * Guest login by device. getFromNet puts the constructor's deviceId into a request body under the
 * key device_id and returns LoginRemoteService's guestLogin call.
 */
package com.qw.ddnote.appbase.login.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse
import com.qw.ddnote.appbase.login.LoginRemoteService
import retrofit2.Call

class ProGuestLogin(private val deviceId: String) : FMProtocol<ServerLoginResp>() {

    override fun getFromNet(): Call<HttpResponse<ServerLoginResp>> {
        val service: LoginRemoteService = getApiService(LoginRemoteService::class.java)
        return service.guestLogin(getRequestBody("device_id", deviceId))
    }

}
