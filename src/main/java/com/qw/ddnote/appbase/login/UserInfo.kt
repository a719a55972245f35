/*
 * Gson-mapped user profile in which every field except vip has a default value; both VIP checks
 * compare vip with VIP_YES.
 */
package com.qw.ddnote.appbase.login

import com.dorrolia.auth.EGender
import com.google.gson.annotations.SerializedName

/**
 *用户信息
 */
data class UserInfo(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("role")
    val role: Int = 0,
    @SerializedName("gender")
    val gender: Int = EGender.UNKNOWN.value,
    @SerializedName("expired_at")
    val vipExpiredAt: Long = 0L,
    @SerializedName("vip_status")
    val vip: Int,
) {

    val isVip: Boolean get() = vip == VIP_YES

    /**
     * 是否是 永久VIP
     */
    fun isVipForever(): Boolean {
        // Needs both vip equal to 1 and vipExpiredAt above the fixed threshold; for example, vip 1
        // with vipExpiredAt 0 gives false here, while isVip gives true.
        return vip == VIP_YES && vipExpiredAt > 2524579200L
    }

    companion object {
        const val VIP_YES = 1
        const val VIP_NO = 0
    }
}
