/*
 * Gson model of one VIP membership package; two Kotlin names differ from their JSON keys:
 * originPrice is read from price_remark and month from add_month.
 */
package com.qw.ddnote.pay.protocol

import com.google.gson.annotations.SerializedName

data class VipMemberPackageItem(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: Int = 1,
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("price_remark")
    val originPrice: String = "",
    @SerializedName("remark")
    val remark: String = "",
    @SerializedName("recommend")
    val recommend: String = "",
    @SerializedName("add_month")
    val month: Int = 0,
)
