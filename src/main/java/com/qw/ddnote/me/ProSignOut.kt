/*
 * Builds the Retrofit sign-out call from SettingRemoteService through FMProtocol's getApiService,
 * with an untyped Any body.
 */
package com.qw.ddnote.me

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse
import retrofit2.Call

internal class ProSignOut : FMProtocol<Any>() {

    override fun getFromNet(): Call<HttpResponse<Any>> {
        return getApiService(SettingRemoteService::class.java).signOut()
    }
}
