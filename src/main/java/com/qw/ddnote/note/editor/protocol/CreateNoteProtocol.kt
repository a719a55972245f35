/*
 * Builds the request that creates a note in a book. The book id, the title, the optional
 * stationery icon and the optional sticker list content go into one map under the keys book_id,
 * title, stationery and content. The map becomes the request body for createNote, which answers
 * with the new NoteData.
 */
package com.qw.ddnote.note.editor.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse

import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.note.NoteRemoteService

import retrofit2.Call

class CreateNoteProtocol(
    private val bookId: Long,
    private val title: String,
    private val stationeryIcon: String?,
    private val stickerListContent: String?
) : FMProtocol<NoteData>() {

    override fun getFromNet(): Call<HttpResponse<NoteData>> {
        val service: NoteRemoteService = getApiService(NoteRemoteService::class.java)
        return service.createNote(
            getRequestBody(
                mutableMapOf(
                    "book_id" to bookId,
                    "title" to title,
                    "stationery" to stationeryIcon,
                    "content" to stickerListContent
                )
            )
        )
    }
}
