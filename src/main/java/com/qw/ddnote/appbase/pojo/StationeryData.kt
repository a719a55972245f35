/*
 * Describes one stationery item read by Gson; JSON "url" lands in icon, while id, category, width
 * and height have no defaults.
 */
package com.qw.ddnote.appbase.pojo

import com.google.gson.annotations.SerializedName

data class StationeryData(
        @SerializedName("id")
        val id: Long,
        @SerializedName("url")
        val icon: String = "",
        @SerializedName("vip")
        val vip: Boolean = false,
        @SerializedName("category")
        val category: String,
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int
)
