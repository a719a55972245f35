/*
 * Shows a dialog with one message and OK and cancel image buttons. Each tap is passed to the
 * listener along with the dialog, so the caller decides whether to dismiss it. The binding is
 * inflated when the object is built, so dialogConfigure can hand its root to the base class.
 * onCreate then sets the text and wires the clicks.
 */
package com.qw.ddnote.appbase.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.dorrolia.baseui.dialog.FMDialogConfigure
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.dorrolia.baseutil.screen.ScreenUtil
import com.ob.note.appbase.databinding.DialogCommonBinding

/**
 * 快速提示弹框
 * 只有 显示文本 和 两个按钮
 */
class CommonDialog(context: Context, private val message: String, private val mListener: ICommonDialogListener) :
    FMVBBaseDialog(context) {

    private val vb: DialogCommonBinding = DialogCommonBinding.inflate(layoutInflater, null, false)

    override val dialogConfigure: FMDialogConfigure
        get() {
            // Multiplying before dividing keeps integer precision; e.g. a 1080 px wide screen
            // gives 1080 * 330 / 360 = 990 px.
            val width = ScreenUtil.getRealWidth() * 330 / 360
            return FMDialogConfigure(vb.root, width, WindowManager.LayoutParams.WRAP_CONTENT)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb.tvMessage.text = message

        vb.ivBtnOk.setOnClickListener {
            mListener.onOkButtonClick(this)
        }

        vb.ivBtnCancel.setOnClickListener {
            mListener.onCancelButtonClick(this)
        }
    }

    interface ICommonDialogListener {
        fun onOkButtonClick(dialog: Dialog)
        fun onCancelButtonClick(dialog: Dialog)
    }

}
