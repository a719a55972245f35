/*
 * Shows a prompt dialog driven by a CommonDialogConfig: an optional title, a message, and up to
 * two text buttons. A button is hidden when its label is null or blank. onCreate applies the
 * config's cancel rules, fills the views and wires the buttons. Each tap goes to the listener with
 * the dialog itself, so dismissing is left to the caller.
 */
package com.qw.ddnote.appbase.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.dorrolia.baseui.dialog.FMDialogConfigure
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.dorrolia.baseutil.kotlinext.string.isNotNullAndBlank
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.ob.note.appbase.databinding.DialogCommon1Binding

/**
 * 通用提示对话框
 */
class CommonDialog1(
    context: Context,
    private var mDialogConfig: CommonDialogConfig,
    private val mListener: IDialogListener
) : FMVBBaseDialog(context) {

    private val vb: DialogCommon1Binding = DialogCommon1Binding.inflate(layoutInflater, null, false)

    override val dialogConfigure: FMDialogConfigure
        get() {
            // Leaves 60dp of total side margin; e.g. a 1080 px screen at density 3 gives 1080 -
            // 180 = 900 px. No height is passed here.
            val width = ScreenUtil.getRealWidth() - DensityUtil.dp2px(60)
            return FMDialogConfigure(vb.root, width)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(mDialogConfig.cancelable)
        setCanceledOnTouchOutside(mDialogConfig.canceledOnTouchOutside)

        //去除文字点击时的背景色
        vb.tvMessage.highlightColor = Color.TRANSPARENT
        // Lets clickable spans in the message react to taps; the line above clears the highlight
        // those taps would draw.
        vb.tvMessage.movementMethod = LinkMovementMethod.getInstance()

        // A blank or null title leaves the title view with whatever visibility the layout gives
        // it.
        if (mDialogConfig.title.isNotNullAndBlank()) {
            vb.tvTitle.text = mDialogConfig.title
            vb.tvTitle.setVisible()
        }
        vb.tvMessage.text = mDialogConfig.message
        vb.tvNegativeButton.text = mDialogConfig.negativeButton
        vb.tvPositiveButton.text = mDialogConfig.positiveButton

        // Both calls pass a visibility flag, so a button with a null or blank label is hidden.
        vb.tvNegativeButton.setVisible(!mDialogConfig.negativeButton.isNullOrBlank())
        vb.tvPositiveButton.setVisible(!mDialogConfig.positiveButton.isNullOrBlank())

        vb.tvNegativeButton.setOnClickListener {
            mListener.onNegativeButtonClick(this)
        }

        vb.tvPositiveButton.setOnClickListener {
            mListener.onPositiveButtonClick(this)
        }
    }

    interface IDialogListener {
        fun onPositiveButtonClick(dialog: Dialog)
        fun onNegativeButtonClick(dialog: Dialog)
    }

}
