/*
 * Starts the system chooser for a ShareEntity: an image path wins over text when both are set, and
 * the target package applies only when it has a launch intent.
 */
package com.dorrolia.share

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object ShareManager {

    /**
     * 系统分享: 图片经 FileProvider(<包名>.fileprovider) 给出, 目标应用已安装时直接交给它, 否则由系统选择
     */
    fun commonSystemShare(context: Context, data: ShareEntity) {
        val intent = Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val imagePath = data.imagePath
        if (imagePath != null) {
            intent.type = "image/*"
            // getUriForFile throws when the file lies outside the provider's configured paths.
            intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(imagePath)))
        } else {
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, data.text)
        }
        data.shareTargetPkg?.let { if (context.packageManager.getLaunchIntentForPackage(it) != null) intent.setPackage(it) }
        // NEW_TASK lets a non-Activity context start the chooser.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun systemSharePicture(context: Context, path: String) {
        commonSystemShare(context, ShareEntity(imagePath = path))
    }
}
