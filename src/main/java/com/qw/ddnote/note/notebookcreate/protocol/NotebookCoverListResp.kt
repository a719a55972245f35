/*
 * Gson-mapped cover list page holding items, total count and a hasMore flag read from the named
 * JSON keys.
 */
package com.qw.ddnote.note.notebookcreate.protocol

import com.google.gson.annotations.SerializedName
import com.qw.ddnote.appbase.pojo.NotebookCoverData

data class NotebookCoverListResp(

    @SerializedName("list")
    val list: List<NotebookCoverData>,

    @SerializedName("total")
    val total: Int,

    @SerializedName("hasMore")
    val hasMore: Boolean = false,
)
