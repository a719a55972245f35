/*
 * Request that deletes one notebook by sending its id under the key "id" in the request body; the
 * response data is untyped.
 */
package com.qw.ddnote.note.home.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse
import com.qw.ddnote.note.NoteRemoteService
import retrofit2.Call

class DeleteNotebookProtocol(private val id: Long) : FMProtocol<Any>() {

    override fun getFromNet(): Call<HttpResponse<Any>> {
        return getApiService(NoteRemoteService::class.java).deleteNotebook(getRequestBody("id", id))
    }

}
