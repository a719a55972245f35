/*
 * Collects a note's plain text and opens the share menu, which sends the note on as an image, as
 * shared text, or to the clipboard.
 */
package com.qw.ddnote.note.share

import android.app.Activity
import android.app.Dialog

import com.dorrolia.baseutil.ClipboardManagerCompat
import com.dorrolia.share.ShareEntity
import com.dorrolia.share.ShareManager
import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.appbase.pojo.NoteSticker

/**
 * getNoteText puts the title first, then every text sticker page by page, drops blank entries and
 * joins the rest with newlines. For example, title "Trip" with stickers "Day 1" and " " gives
 * "Trip\nDay 1".
 */
object NoteShareUtil {

    /** 笔记的文字: 标题与各页的文字贴纸 */
    fun getNoteText(note: NoteData): String =
        (listOf(note.title) + note.notePageList.flatMap { page ->
            page.noteStickList.filter { it.stickType == NoteSticker.STICK_TYPE_TEXT }.map { it.text }
        }).filter { it.isNotBlank() }.joinToString("\n")

    /** 分享菜单: 图片分享 / 文字分享 / 复制文字 */
    fun showShareMenu(act: Activity, note: NoteData) {
        NoteShareMenuDialog(act, object : NoteShareMenuDialog.IShareMenuListener {
            override fun onItemSharePhotoClick(dialog: Dialog) {
                // Each handler dismisses the menu before acting, so the dialog is gone when the
                // next screen or share sheet opens.
                dialog.dismiss()
                NoteShareActivity.toShareActivity(act, note)
            }

            override fun onItemShareTextClick(dialog: Dialog) {
                dialog.dismiss()
                // The text is built at click time from the note passed to showShareMenu.
                ShareManager.commonSystemShare(act, ShareEntity(text = getNoteText(note)))
            }

            override fun onItemCopyTextClick(dialog: Dialog) {
                dialog.dismiss()
                ClipboardManagerCompat.from(act).setText(getNoteText(note))
            }
        }).show()
    }
}
