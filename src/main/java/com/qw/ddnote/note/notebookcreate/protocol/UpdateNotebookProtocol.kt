/*
 * Builds the edit request the same way as create, but it also sends id and puts the cover under
 * "cover_url" instead of "cover". The response is typed Any.
 */
package com.qw.ddnote.note.notebookcreate.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse

import com.qw.ddnote.note.NoteRemoteService

import retrofit2.Call

class UpdateNotebookProtocol(private val id: Long, private val name: String, private val cover: String) : FMProtocol<Any>() {

    override fun getFromNet(): Call<HttpResponse<Any>> {
        val params = mutableMapOf<String, Any>()
        params["id"] = id
        params["name"] = name
        params["cover_url"] = cover
        val body = getRequestBody(params)
        val apiService = getApiService(NoteRemoteService::class.java)
        return apiService.updateNotebook(body)
    }
}
