/*
 * Saves whether the user agreed to the login privacy terms in CommonDBCache under one
 * string-resource key, false until set.
 */
package com.qw.ddnote.login

import com.dorrolia.baseutil.db.CommonDBCache

/**
 *
 * Describe : 登录工具
 */
object LoginHelper {


    fun hadAgreeLoginPrivacy(): Boolean {
        return CommonDBCache.getBoolean(R.string.db_login_agree_privacy, false)
    }

    fun setLoginAgreePrivacy(isAgreePrivacy: Boolean) {
        CommonDBCache.put(R.string.db_login_agree_privacy, isAgreePrivacy)
    }
}
