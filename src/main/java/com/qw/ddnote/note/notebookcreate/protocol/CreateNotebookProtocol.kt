/*
 * Builds the create-notebook request: name and cover go into a map, the base class's
 * getRequestBody turns it into a body, and NoteRemoteService.createNotebook returns the call.
 */
package com.qw.ddnote.note.notebookcreate.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse

import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.NoteRemoteService

import retrofit2.Call

class CreateNotebookProtocol(private val name: String, private val cover: String) : FMProtocol<NotebookData>() {

    override fun getFromNet(): Call<HttpResponse<NotebookData>> {
        val params = mutableMapOf<String, Any>()
        params["name"] = name
        params["cover"] = cover
        val body = getRequestBody(params)
        val apiService = getApiService(NoteRemoteService::class.java)
        return apiService.createNotebook(body)
    }
}
