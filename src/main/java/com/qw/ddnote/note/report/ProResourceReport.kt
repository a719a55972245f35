/*
 * Defines the network request that reports one resource to the server, sending its id, category
 * and type in the request body as res_id, cate and type.
 */
package com.qw.ddnote.note.report

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse

import com.qw.ddnote.note.NoteRemoteService

import retrofit2.Call

internal class ProResourceReport(private val resId: Long, private val cate: String, private val type: Int) :
    FMProtocol<Any>() {

    override fun getFromNet(): Call<HttpResponse<Any>> {
        return getApiService(NoteRemoteService::class.java).resourceReport(
            getRequestBody(mutableMapOf("res_id" to resId, "cate" to cate, "type" to type))
        )
    }

}
