/*
 * Builds the Retrofit call that fetches the UserInfo for the uid given at construction. It uses
 * CommonRemoteService rather than the login service.
 */
package com.qw.ddnote.appbase.login.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse
import com.qw.ddnote.appbase.login.UserInfo
import com.qw.ddnote.appbase.service.CommonRemoteService
import retrofit2.Call

class ProGetUserInfo(private val uid: Long) : FMProtocol<UserInfo>() {

    override fun getFromNet(): Call<HttpResponse<UserInfo>> {
        val service = getApiService(CommonRemoteService::class.java)
        return service.getUserInfo(uid)
    }

}
