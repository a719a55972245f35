/*
 * Gson-mapped note list body: the notes, a total count, and whether more pages exist, false when
 * absent.
 */
package com.qw.ddnote.note.list.protocol

import com.google.gson.annotations.SerializedName
import com.qw.ddnote.appbase.pojo.NoteData

data class NoteListResp(
    @SerializedName("list") val list: List<NoteData>,
    @SerializedName("total") val total: Int,
    @SerializedName("hasMore") val hasMore: Boolean = false,
)
