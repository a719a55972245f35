/*
 * Builds the request that deletes one note. Its request body holds only the key id, and it is sent
 * to deleteNote. The response is typed as Any because no data is read from it here.
 */
package com.qw.ddnote.note.editor.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse

import com.qw.ddnote.note.NoteRemoteService

import retrofit2.Call

class DeleteNoteProtocol(private val id: Long) : FMProtocol<Any>() {

    override fun getFromNet(): Call<HttpResponse<Any>> {
        val service: NoteRemoteService = getApiService(NoteRemoteService::class.java)
        return service.deleteNote(
            getRequestBody("id", id)
        )
    }
}
