/*
 * Fetches the remote cover list in a single request with arguments 0 and 1000. config gives the
 * result a fixed cache key and a validity of 60 * 60.
 */
package com.qw.ddnote.note.notebookcreate.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse

import com.qw.ddnote.note.NoteRemoteService

import retrofit2.Call

class GetNotebookCoverListProtocol : FMProtocol<NotebookCoverListResp>() {

    override fun config() {
        mConfig.mCacheKey = "GetNotebookCoverListProtocol"
        mConfig.mValidity = 60 * 60
    }

    override fun getFromNet(): Call<HttpResponse<NotebookCoverListResp>> {
        return getApiService(NoteRemoteService::class.java).getNotebookCoverList(0, 1000)
    }
}
