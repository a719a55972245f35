/*
 * Builds the request that saves an existing note. The book id, note id, favor flag, category,
 * optional page URL, title and optional sticker list content go into one map under the keys
 * book_id, id, favor, category, page_url, title and content. That map becomes the body for
 * updateNote. Unlike creation, this request needs the note's id and carries favor, category and
 * page_url but no stationery.
 */
package com.qw.ddnote.note.editor.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse

import com.qw.ddnote.note.NoteRemoteService

import retrofit2.Call

 class UpdateNoteProtocol(
    private val bookId: Long,
    private val id: Long,
    private val favor: Boolean,
    private val category: String,
    private val pageUrl: String?,
    private val title: String,
    private val stickerListContent: String?
) : FMProtocol<Any>() {

    override fun getFromNet(): Call<HttpResponse<Any>> {
        val service: NoteRemoteService = getApiService(NoteRemoteService::class.java)
        return service.updateNote(
            getRequestBody(
                mutableMapOf(
                    "book_id" to bookId,
                    "id" to id,
                    "favor" to favor,
                    "category" to category,
                    "page_url" to pageUrl,
                    "title" to title,
                    "content" to stickerListContent
                )
            )
        )
    }
}
