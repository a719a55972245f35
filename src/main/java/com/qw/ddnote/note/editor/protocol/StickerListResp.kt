/*
 * Gson model of the sticker list response, holding the items, a total count and a hasMore flag
 * that is false when the field is absent.
 */
package com.qw.ddnote.note.editor.protocol

import com.google.gson.annotations.SerializedName
import com.qw.ddnote.appbase.pojo.StickerData

data class StickerListResp(
    @SerializedName("list")
    val list: List<StickerData>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("hasMore")
    val hasMore: Boolean = false
)
