/*
 * Singleton share target: it assigns its package name to the entity's target, then routes the
 * entity through ShareManager.commonSystemShare.
 */
package com.dorrolia.share.platform

import android.content.Context
import com.dorrolia.share.ShareEntity
import com.dorrolia.share.ShareManager
import com.dorrolia.share.ShareSource

object LineSharePlatform: ISharePlatform {
    override fun share(context: Context, data: ShareEntity) {
        data.shareTargetPkg = platformPackage()
        // Sources other than System fall into the empty branch, so nothing is shared for them.
        when (data.shareSource) {
            ShareSource.System -> {
                ShareManager.commonSystemShare(context, data)
            }
            else -> {}
        }
    }

    override fun platformPackage(): String {
        return "jp.naver.line.android"
    }
}
