package com.qw.ddnote.appbase.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 笔记本封面pojo
 */
data class NotebookCoverData(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("url")
        val cover: String = "",
        @SerializedName("vip")
        val vip: Boolean = false,
        @SerializedName("category")
        val category: String = "",
        @SerializedName("sort")
        val sort: Int,
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int) : Serializable
