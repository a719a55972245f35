/*
 * Asks getStationeryList for the stationery list with the fixed arguments 0 and 1000. config sets
 * a cache key for this protocol alone and a validity of 3600 for the cached StationeryListResp.
 */
package com.qw.ddnote.note.editor.protocol

import cn.com.dranelix.network.FMProtocol
import cn.com.dranelix.network.respon.HttpResponse

import com.qw.ddnote.note.NoteRemoteService

import retrofit2.Call

class GetStationeryListProtocol : FMProtocol<StationeryListResp>() {
    override fun config() {
        this.mConfig.mCacheKey = "GetStationeryListProtocol"
        this.mConfig.mValidity = 3600
    }

    override fun getFromNet(): Call<HttpResponse<StationeryListResp>> {
        val service: NoteRemoteService = getApiService(NoteRemoteService::class.java)
        return service.getStationeryList(0, 1000)
    }
}
