/*
 * Gson model for one page of the notebook list response. NotebookListModel reads only list; total
 * and hasMore are parsed but not used there.
 */
package com.qw.ddnote.note.home.protocol

import com.google.gson.annotations.SerializedName
import com.qw.ddnote.appbase.pojo.NotebookData

data class NotebookListResp(
    // 笔记本列表
    @SerializedName("list")
    val list: List<NotebookData>,
    // 总记录数
    @SerializedName("total")
    val total: Int,
    // 是否有更多数据
    @SerializedName("hasMore")
    val hasMore: Boolean = false
)
