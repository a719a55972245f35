/*
 * A dialog that lists note categories, 330/360 of the screen width wide. Its header buttons switch
 * between normal mode and edit mode. The add button closes this dialog and opens a
 * NoteCategoryEditDialog with no category, which is create mode. The constructor's onlyAll flag,
 * category id and select listener are kept in private fields.
 */
package com.qw.ddnote.note.notecategory

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.dorrolia.baseui.dialog.FMDialogConfigure
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.screen.ScreenUtil
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.databinding.DialogNoteCategoryListBinding

/**
 * @Class NoteCategoryListDialog
 * @Description 笔记分类列表弹窗
 */
class NoteCategoryListDialog(
        context: Context,
        /**
         * 要显示的分类类型
         */
        categoryType: Int, categoryId: Long,
        /** 是否只显示  全部*/
        onlyAll: Boolean = false,
        listener: INoteCategorySelectListener
) : FMVBBaseDialog(context) {
    /**
     * Inflated without a parent; the root becomes the dialog content through dialogConfigure.
     */
    private val vb = DialogNoteCategoryListBinding.inflate(layoutInflater, null, false)
    private var mOnlyAll = onlyAll
    private var mCurrSelectedCategoryId = categoryId
    /** 选择监听器*/
    private var mCategorySelectListener = listener


    /**
     * A real width of 1080 px gives 1080 * 330 / 360 = 990 px.
     */
    override val dialogConfigure: FMDialogConfigure get() {
        return FMDialogConfigure(
                vb.root,
                ScreenUtil.getRealWidth() * 330 / 360,
                WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click listeners are attached only after super.onCreate has run.
        initListener()
    }

    private fun initListener() {
        vb.ivBtnAdd.setOnClickListener {
            // This dialog is dismissed before the edit dialog is shown, so the two are never open
            // together. The edit dialog is still built from this dialog's context.
            dismiss()
            showNoteCategoryEditDialog()
        }
        vb.ivBtnEdit.setOnClickListener {
            setEditStatus(true)
        }
        vb.ivBtnExitEdit.setOnClickListener {
            setEditStatus(false)
        }

    }

    /**
     * 设置编辑状态
     */
    private fun setEditStatus(isEdit: Boolean) {
        // In either state, exactly one of the edit and exit-edit buttons is visible, and the add
        // button is visible only outside edit mode.
        if (isEdit) {
            //进入编辑模式
            vb.ivBtnEdit.setGone()
            vb.ivBtnAdd.setGone()
            vb.ivBtnExitEdit.setVisible()
        } else {
            //退出编辑模式
            vb.ivBtnEdit.setVisible()
            vb.ivBtnAdd.setVisible()
            vb.ivBtnExitEdit.setGone()
        }
    }

    /**
     * The default null makes the edit dialog treat the category as a new one.
     */
    private fun showNoteCategoryEditDialog(noteCategory: NotebookData? = null) {
        fun showNoteCategoryListDialog() {

        }

        // Both callbacks call the same local function, so creating and updating lead to the same
        // follow-up.
        NoteCategoryEditDialog(context, noteCategory, object : NoteCategoryEditDialog.INoteCategoryEditListener {
            override fun onNoteCategoryCreate(dialog: Dialog, noteCategory: NotebookData) {
                showNoteCategoryListDialog()
            }

            override fun onNoteCategoryUpdate(dialog: Dialog, noteCategory: NotebookData) {
                showNoteCategoryListDialog()
            }
        }).show()
    }


    interface INoteCategorySelectListener {
        fun onCategorySelect(dialog: Dialog, noteCategory: NotebookData)

        /**
         * Has a default body, so implementers only need to override onCategorySelect.
         */
        fun onCategoryCreate(dialog: Dialog, noteCategory: NotebookData) {
            //默认空实现
        }
    }

}
