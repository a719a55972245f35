/*
 * Holds one notebook read by Gson under the JSON names given, with mutable fields so an existing
 * instance can take newer values in place; it is also a KvoSource and Serializable.
 */
package com.qw.ddnote.appbase.pojo

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoSource
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 笔记本共享模型
 */
data class NotebookData(
        @SerializedName("id")
        var id: Long = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("cover_url")
        var cover: String = "",
        @SerializedName("note_num")
        var noteNum: Int = 0,
        @SerializedName("create_at")
        val createTime: String = "",
        @SerializedName("update_at")
        val lastModifyTime: String = "") : KvoSource(), Serializable {

    /**
     * Transient, so neither Gson nor Java serialization writes it; the annotation ties it to
     * KEY_UPDATE.
     */
    @KvoFieldAnnotation(name = KEY_UPDATE)
    @Transient
    var update = Any()

    @Transient
    var isAdd = false

    /**
     * Copies only name and cover, leaving id, noteNum and timestamps unchanged.
     */
    fun update(notebook: NotebookData) {
        name = notebook.name
        cover = notebook.cover
    }

    companion object {
        const val TAG = "NoteBook"
        const val KEY_UPDATE = "note_category_update"
    }
}
