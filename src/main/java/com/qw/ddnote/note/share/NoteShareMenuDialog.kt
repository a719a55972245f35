/*
 * Shows a dialog with three share choices and a cancel button. Each choice forwards to the
 * IShareMenuListener given at construction and passes the dialog itself, so the listener decides
 * when to dismiss it. Cancel dismisses the dialog directly.
 */
package com.qw.ddnote.note.share

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.dorrolia.baseui.dialog.FMDialogConfigure
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.dorrolia.baseutil.screen.ScreenUtil
import com.qw.ddnote.note.databinding.DialogNoteShareMenuBinding

class NoteShareMenuDialog(
    context: Context,
    private val listener: IShareMenuListener,
) : FMVBBaseDialog(context) {

    private val vb = DialogNoteShareMenuBinding.inflate(layoutInflater, null, false)

    override val dialogConfigure: FMDialogConfigure get() {
        // The width is 300/360 of the real screen width, so 1080 px gives 900 px, and the height
        // wraps the content.
        val dialogWidth = ScreenUtil.getRealWidth() * 300 / 360
        return FMDialogConfigure(vb.root, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.ivBtnCancel.setOnClickListener {
            dismiss()
        }
        vb.tvItemSharePhoto.setOnClickListener {
            // Inside the click lambda, this is the enclosing NoteShareMenuDialog, so the dialog
            // itself is passed on.
            this@NoteShareMenuDialog.listener.onItemSharePhotoClick(this)
        }
        vb.tvItemShareText.setOnClickListener {
            this@NoteShareMenuDialog.listener.onItemShareTextClick(this)
        }
        vb.tvItemCopyText.setOnClickListener {
            this@NoteShareMenuDialog.listener.onItemCopyTextClick(this)
        }
    }

    /**
     * None of the callbacks dismiss the dialog on their own; each implementation must call
     * dismiss.
     */
    interface IShareMenuListener {
        fun onItemSharePhotoClick(dialog: Dialog)
        fun onItemShareTextClick(dialog: Dialog)
        fun onItemCopyTextClick(dialog: Dialog)
    }

}
