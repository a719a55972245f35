/*
 * Fetches one page of notebooks, defaulting to page 0 with up to 200 per page.
 */
package com.qw.ddnote.note.home.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse
import com.dorrolia.auth.AuthModel
import com.qw.ddnote.note.NoteRemoteService
import retrofit2.Call

class GetNotebookListProtocol(private val page: Int = 0, private val pageSize: Int = 200) : FMProtocol<NotebookListResp>() {

    override fun config() {
        // The cache key includes AuthModel.uid, so each user id gets its own cached list entry.
        mConfig.mCacheKey = "GetNotebookListProtocol-${AuthModel.uid}"
    }

    override fun getFromNet(): Call<HttpResponse<NotebookListResp>> {
        return getApiService(NoteRemoteService::class.java).getNotebookList(page, pageSize)
    }
}
