/*
 * Its getFromNet gets a LoginRemoteService from getApiService and returns the checkToken call
 * unexecuted, typed as an HttpResponse wrapping a Boolean.
 */
package com.qw.ddnote.appbase.login.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse
import com.qw.ddnote.appbase.login.LoginRemoteService
import retrofit2.Call

class ProCheckToken : FMProtocol<Boolean>() {

    override fun getFromNet(): Call<HttpResponse<Boolean>> {
        val service: LoginRemoteService = getApiService(LoginRemoteService::class.java)
        return service.checkToken()
    }

}
