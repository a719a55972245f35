/*
 * Retrofit endpoints for the VIP store. One posts a request body built by the caller to create a
 * payment order, and one fetches the membership packages. Both return calls that the caller still
 * has to run.
 */
package com.qw.ddnote.pay

import cn.com.dranelix.network.respon.HttpResponse

import com.qw.ddnote.pay.protocol.GetMemberPackageResp
import com.qw.ddnote.pay.protocol.PayUnifiedResp

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PayRemoteService {

    @POST("/api/v1.1/vip")
    fun payUnifiedOrder(
        @Body requestBody: RequestBody
    ): Call<HttpResponse<PayUnifiedResp>>


    @GET("/api/v1.1/vipCombo")
    fun getMemberPackage(): Call<HttpResponse<GetMemberPackageResp>>

}
