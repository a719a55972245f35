/*
 * Callback that receives a local file path, or null on failure, and on success places the sticker
 * on the page using that path; null only shows an error toast.
 */
package com.qw.ddnote.note.editor.wiget

import com.dorrolia.baseutil.toast.AppToastUtil
import com.qw.ddnote.appbase.pojo.StickerData

class AddImageStickerCallback internal constructor(
    private val stickerData: StickerData,
    private val stickerPageLayout: StickerPageLayout,
    private val add: Boolean,
    private val layout: NoteEditorLayout
) : (String?) -> Unit {
    override fun invoke(path: String?) {
        if (path != null) {
            stickerData.localPath = path
            // addSticker may return null, and then nothing is recorded. When add is false, the
            // placed sticker is kept out of mStickerList. If mStickerList is null, it is skipped
            // silently.
            stickerPageLayout.addSticker(stickerData)?.apply {
                if (add) {
                    layout.mStickerList?.add(this)
                }
            }
        } else {
            AppToastUtil.error("资源下载失败")
        }
    }
}
