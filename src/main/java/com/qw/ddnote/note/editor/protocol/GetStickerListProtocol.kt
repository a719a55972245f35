/*
 * Asks getStickerList for the sticker list with the fixed arguments 0 and 1000. config gives it a
 * cache key and a validity of 3600, the same pattern the stationery list uses.
 */
package com.qw.ddnote.note.editor.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse

import com.qw.ddnote.note.NoteRemoteService

import retrofit2.Call

class GetStickerListProtocol : FMProtocol<StickerListResp>() {
    override fun config() {
        // This key must differ from the stationery protocol's key so that the two cached lists
        // never overwrite each other.
        this.mConfig.mCacheKey = "GetStickerListProtocol"
        this.mConfig.mValidity = 3600
    }

    override fun getFromNet(): Call<HttpResponse<StickerListResp>> {
        val service: NoteRemoteService = getApiService(NoteRemoteService::class.java)
        return service.getStickerList(0, 1000)
    }
}
