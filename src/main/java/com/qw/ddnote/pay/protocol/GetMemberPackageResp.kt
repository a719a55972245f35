/*
 * Package list returned by the member package query; a reply without "list" keeps the empty
 * default.
 */
package com.qw.ddnote.pay.protocol

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetMemberPackageResp(
    @SerializedName(value = "list")
    val list: List<VipMemberPackageItem> = emptyList()
)
