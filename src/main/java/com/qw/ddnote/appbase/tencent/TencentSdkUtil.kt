/*
 * Keeps process-wide Tencent app IDs and a secret set by init, and checks by package name whether
 * the WeChat or QQ app is installed.
 */
package com.qw.ddnote.appbase.tencent

import android.content.Context
import com.dorrolia.baseutil.android.CommonUtil

object TencentSdkUtil {
    private var sWXAppId: String? = null
    private var sWXSecret: String? = null

    private var sQQAppId: String? = null

    private const val WX_PKG_NAME = "com.tencent.mm"
    private const val QQ_PKG_NAME = "com.tencent.mobileqq"

    /**
     * Each call overwrites all three values, null included, and the getters return null until init
     * runs; BaseWXEntryActivity reads the WX id, so init must come first.
     */
    fun init(wxAppId: String?, wxSecret: String?, qqAppId: String?) {
        sWXAppId = wxAppId
        sWXSecret = wxSecret
        sQQAppId = qqAppId
    }

    fun isQQInstall(context: Context): Boolean {
        return CommonUtil.isAppInstalled(context, QQ_PKG_NAME)
    }

    fun isWXInstall(context: Context): Boolean {
        return CommonUtil.isAppInstalled(context, WX_PKG_NAME)
    }

    fun getWXAppId(): String? {
        return sWXAppId
    }

    fun getWXSecret(): String? {
        return sWXSecret
    }

    fun getQQAppId(): String? {
        return sQQAppId
    }
}
