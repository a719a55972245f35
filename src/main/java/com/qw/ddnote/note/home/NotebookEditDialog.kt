/*
 * A bottom-sheet menu for one notebook with edit, delete and cancel rows. Edit and delete pass the
 * dialog itself to the listener, so the listener decides when to dismiss it. Cancel closes the
 * dialog directly.
 */
package com.qw.ddnote.note.home

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.dorrolia.baseui.dialog.TranslucentBottomSheetDialog
import com.qw.ddnote.note.databinding.DialogNotebookEditBinding

class NotebookEditDialog(
        context: Context,
        private val mListener: INotebookEditDialogListener
) : TranslucentBottomSheetDialog(context) {

    private val vb = DialogNotebookEditBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        // Color 0 is fully transparent, so only the inflated layout's own background shows behind
        // the rows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initListener()
    }

    private fun initListener() {
        vb.tvItemEdit.setOnClickListener {
            mListener.onButtonEditClick(this)
        }
        vb.tvItemDelete.setOnClickListener {
            mListener.onButtonDeleteClick(this)
        }
        vb.tvItemCancel.setOnClickListener {
            dismiss()
        }
    }

    interface INotebookEditDialogListener {

        fun onButtonEditClick(dialog: Dialog)

        fun onButtonDeleteClick(dialog: Dialog)
    }
}
