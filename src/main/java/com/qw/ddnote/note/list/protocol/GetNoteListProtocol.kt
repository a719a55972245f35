/*
 * Requests one page of a notebook's notes from the remote service, with page 0 and size 200 as
 * defaults. It caches the result under a key made from the user id and notebook id.
 */
package com.qw.ddnote.note.list.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse
import com.dorrolia.auth.AuthModel
import com.qw.ddnote.note.NoteRemoteService
import retrofit2.Call

class GetNoteListProtocol(
    private val notebookId: Long,
    private val page: Int = 0,
    private val size: Int = 200
) : FMProtocol<NoteListResp>() {
    override fun config() {
        // The key contains neither page nor size, so every page of the same notebook maps to one
        // cache key.
        mConfig.mCacheKey = "GetNoteListProtocol-${AuthModel.uid}-$notebookId"
    }

    override fun getFromNet(): Call<HttpResponse<NoteListResp>> {
        return getApiService(NoteRemoteService::class.java)
            .getNoteList(notebookId, page, size)
    }
}
