/*
 * Shows a page dialog with an increase button, a close button and a decrease button that appears
 * only when showDec is true. The view binding is inflated when the dialog is built, so
 * dialogConfigure can give its root to the base dialog, with a width of screen width minus 90dp.
 */
package com.qw.ddnote.note.editor.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.dorrolia.baseui.dialog.FMDialogConfigure
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.qw.ddnote.note.databinding.DialogIncAndDecPageBinding

class IncAndDecPageDialog(context: Context, val showDec: Boolean, private val listener: IPageDialogListener) :
    FMVBBaseDialog(context) {

    interface IPageDialogListener {
        fun onBtnDecClick(dialog: Dialog)
        fun onBtnIncClick(dialog: Dialog)
    }

    private val vb = DialogIncAndDecPageBinding.inflate(layoutInflater, null, false)

    override val dialogConfigure: FMDialogConfigure get() {
        return FMDialogConfigure(vb.root, ScreenUtil.getRealWidth() - DensityUtil.dp2px(90))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb.tvBtnDec.setVisible(showDec)

        vb.tvBtnDec.setOnClickListener {
            // Each action button dismisses the dialog before calling the listener, so the listener
            // gets a dialog that is already dismissed. The close button only dismisses.
            dismiss()
            listener.onBtnDecClick(this)
        }
        vb.tvBtnInc.setOnClickListener {
            dismiss()
            listener.onBtnIncClick(this)
        }
        vb.ivBtnClose.setOnClickListener {
            dismiss()
        }
    }
}
