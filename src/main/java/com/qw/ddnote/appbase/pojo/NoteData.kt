/*
 * Holds one note's metadata, text and pages, mapped to JSON keys through Gson names and observable
 * as a KvoSource. The pages live in a private list that is exposed as notePageList, and assigning
 * notePageList copies the new pages into that same list instance. update copies every field except
 * id from another note, pages included, so an existing object is refreshed in place.
 */
package com.qw.ddnote.appbase.pojo

import com.dorrolia.baseutil.event.kvo.KvoSource
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoteData(
    //id
    @SerializedName("id")
    var id: Long = 0,
    //是否收藏
    @SerializedName("favor")
    var favor: Boolean = false,
    //创建时间
    @SerializedName("create_at")
    var createTime: String = "",
    //修改时间
    @SerializedName("update_at")
    var lastModifyTime: String = "",
    //笔记本类型
    @SerializedName("category")
    var notebookCategory: String = "",
    //笔本id
    @SerializedName("book_id")
    var notebookId: Long = 0,
    //笔记纸url
    @SerializedName("page_url")
    var stationeryUrl: String? = null,
    //笔记纸颜色
    @SerializedName("page_color")
    var stationeryColor: String = "",
    //笔记纸id
    var stationeryId: Long = 0,
    //标题
    @SerializedName("title")
    var title: String = "",
    //文本内容
    @SerializedName("content")
    var content: String = ""
) : KvoSource(), Serializable {
    companion object {
        const val TAG = "NoteData"
        const val KEY_UPDATE = "note_update"
    }

    /**
     * Because this list is declared in the class body rather than the constructor, the pages take
     * no part in the data-class equals, hashCode, copy or toString.
     */
    private val mutablePageList: MutableList<NotePageData> = mutableListOf()
    /**
     * The setter takes a snapshot of the input with toList before clearing. If the caller passes
     * this note's own list, for example through update(this), clearing first would empty the
     * source before addAll ran.
     */
    var notePageList: List<NotePageData>
        //贴纸数据
        get() {
            return mutablePageList
        }
        set(list) {
            // 替换为新列表的内容，保持同一个列表实例
            val pages = list.toList()
            mutablePageList.clear()
            mutablePageList.addAll(pages)
        }

    fun update(note: NoteData) {
        this.favor = note.favor
        this.createTime = note.createTime
        this.lastModifyTime = note.lastModifyTime
        this.notebookCategory = note.notebookCategory
        this.notebookId = note.notebookId
        this.stationeryUrl = note.stationeryUrl
        this.stationeryColor = note.stationeryColor
        this.stationeryId = note.stationeryId
        this.title = note.title
        this.content = note.content
        this.notePageList = note.notePageList
    }
}
