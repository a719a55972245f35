/*
 * Stores the privacy-consent flag in CommonDBCache under one resource key; hadAgreePrivacy returns
 * false until setAgreePrivacy has stored true.
 */
package com.qw.ddnote.appbase.privacy

import com.dorrolia.baseutil.db.CommonDBCache
import com.ob.note.appbase.R

object PrivacyUtil {
    fun hadAgreePrivacy(): Boolean {
        return CommonDBCache.getBoolean(R.string.db_had_agree_privacy_dialog, false)
    }

    fun setAgreePrivacy() {
        CommonDBCache.put(R.string.db_had_agree_privacy_dialog, true)
    }
}
