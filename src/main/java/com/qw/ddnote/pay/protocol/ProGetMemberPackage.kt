/*
 * Fetches the member package list by calling getMemberPackage on the PayRemoteService from
 * getApiService, and returns the unexecuted Retrofit Call to FMProtocol.
 */
package com.qw.ddnote.pay.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse
import com.qw.ddnote.pay.PayRemoteService
import retrofit2.Call

class ProGetMemberPackage : FMProtocol<GetMemberPackageResp>() {
    override fun getFromNet(): Call<HttpResponse<GetMemberPackageResp>> {
        return with(getApiService(PayRemoteService::class.java)) {
            getMemberPackage()
        }
    }
}
