/*
 * A dialog for typing a note category name, sized to a fraction of the screen width. It is built
 * with an optional category to edit and a listener that has one create callback and one update
 * callback. onCreate sets the cancel button to dismiss the dialog. It makes save ignore a blank
 * name. It then focuses the name field and shows the soft keyboard after a delay.
 */
package com.qw.ddnote.note.notecategory

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.dorrolia.baseui.dialog.FMDialogConfigure
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.dorrolia.baseutil.SoftKeyboardUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.databinding.DialogNoteCategoryEditBinding

/**
 * @Class NoteCategoryEditDialog
 * @Description 笔记分类编辑弹窗
 */
class NoteCategoryEditDialog(
    context: Context,
    /** 编辑的分类 null代表添加新的分类 */
    val mNoteCategory: NotebookData? = null,
    private val listener: INoteCategoryEditListener
) : FMVBBaseDialog(context) {
    /**
     * Inflated without a parent; its root is handed to FMDialogConfigure as the dialog content.
     */
    private val vb = DialogNoteCategoryEditBinding.inflate(layoutInflater, null, false)
    /**
     * The multiplication runs before the integer division. A real width of 1080 px gives 1080 *
     * 300 / 360 = 900 px. The height wraps the content.
     */
    override val dialogConfigure: FMDialogConfigure get() {
        return FMDialogConfigure(
            vb.root,
            ScreenUtil.getRealWidth() * 300 / 360,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.ivBtnCancel.setOnClickListener {
            dismiss()
        }
        vb.ivBtnSave.setOnClickListener {
            val categoryName = vb.etCategoryName.text.toString()
            // isBlank also matches names made only of whitespace. Such input makes the click do
            // nothing, and the dialog stays open.
            if (categoryName.isBlank()) {
                return@setOnClickListener
            }

        }

        //获取焦点，显示软键盘
        vb.etCategoryName.requestFocus()
        // Posted 500 ms later through the field's handler, so the keyboard request runs after
        // onCreate has returned and the field already has focus.
        vb.etCategoryName.postDelayed({ SoftKeyboardUtil.showSoftKeyboard(context, vb.etCategoryName) }, 500L)
    }

    /**
     * Each callback receives this dialog and a category. NoteCategoryListDialog implements both.
     */
    interface INoteCategoryEditListener {
        fun onNoteCategoryCreate(dialog: Dialog, noteCategory: NotebookData)
        fun onNoteCategoryUpdate(dialog: Dialog, noteCategory: NotebookData)

    }
}
