/*
 * Declares the Retrofit endpoints for notebooks, covers, notes, stationery, stickers and resource
 * reports. Each method returns an unexecuted Call wrapping an HttpResponse, so nothing is sent
 * until the caller executes or enqueues it. Writes take a prebuilt RequestBody, so the caller
 * fixes the payload shape, while list reads take paging as query parameters. Because each path
 * starts with a slash, Retrofit resolves it against the base URL's host and drops any path the
 * base URL carries.
 */
package com.qw.ddnote.note

import cn.com.dranelix.network.respon.HttpResponse
import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.editor.protocol.StationeryListResp
import com.qw.ddnote.note.editor.protocol.StickerListResp
import com.qw.ddnote.note.home.protocol.NotebookListResp
import com.qw.ddnote.note.list.protocol.NoteListResp
import com.qw.ddnote.note.notebookcreate.protocol.NotebookCoverListResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface NoteRemoteService {

    /**
     * 创建笔记本
     */
    @POST("/api/v1.0/books")
    fun createNotebook(@Body requestBody: RequestBody): Call<HttpResponse<NotebookData>>

    /**
     * 更新笔记本
     */
    @PUT("/api/v1.0/books")
    fun updateNotebook(@Body requestBody: RequestBody): Call<HttpResponse<Any>>

    /**
     * 删除笔记本
     */
    @HTTP(method = "DELETE", path = "/api/v1.0/books", hasBody = true)
    fun deleteNotebook(@Body requestBody: RequestBody): Call<HttpResponse<Any>>

    /**
     * 获取笔记本封面列表
     */
    @GET("/api/v1.0/covers")
    fun getNotebookCoverList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Call<HttpResponse<NotebookCoverListResp>>

    /**
     * 获取笔记本列表
     */
    @GET("/api/v1.0/books")
    fun getNotebookList(
        @Query("page") page: Int, @Query("pageSize") pageSize: Int,
    ): Call<HttpResponse<NotebookListResp>>

    /**
     * 获取笔记列表
     */
    @GET("/api/v1.0/notes")
    fun getNoteList(
        @Query("bookId") notebookId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<HttpResponse<NoteListResp>>

    /**
     * 获取文具列表
     */
    @GET("/api/v1.0/stationery")
    fun getStationeryList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<HttpResponse<StationeryListResp>>

    /**
     * 获取贴纸列表
     */
    @GET("/api/v1.0/stickers")
    fun getStickerList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<HttpResponse<StickerListResp>>

    /**
     * 创建笔记
     */
    @POST("/api/v1.0/notes")
    fun createNote(@Body requestBody: RequestBody): Call<HttpResponse<NoteData>>

    /**
     * 修改笔记
     */
    @PUT("/api/v1.0/notes")
    fun updateNote(@Body requestBody: RequestBody): Call<HttpResponse<Any>>

    /**
     * 删除笔记
     */
    @HTTP(method = "DELETE", path = "/api/v1.0/notes", hasBody = true)
    fun deleteNote(@Body requestBody: RequestBody): Call<HttpResponse<Any>>

    /**
     * 资源举报
     */
    @PUT("/api/v1.0/reportCate")
    fun resourceReport(@Body requestBody: RequestBody): Call<HttpResponse<Any>>

}
