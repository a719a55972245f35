/*
 * A dialog for naming a note and, when showNotebookList is true, picking its notebook. The
 * adapter's mNotebookId holds the current choice: it starts at bookId and is replaced on each item
 * click. The OK button checks the trimmed title and the choice before calling the listener. The
 * dialog passes itself to the listener, which decides when to close it.
 */
package com.qw.ddnote.note.editor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.dorrolia.baseui.dialog.FMDialogConfigure
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.screen.ScreenUtil
import com.dorrolia.baseutil.toast.AppToastUtil
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.DialogNoteNameAndNotebookSelectBinding
import com.qw.ddnote.note.editor.adapter.NotebookSelectAdapter

/**
 * 保存笔记: 填写标题, 未指定笔记本时选择笔记本
 */
class NameAndNotebookSelectDialog(
    context: Context,
    private val showNotebookList: Boolean,
    private val bookId: Long,
    private val title: String?,
    private val notebookList: List<NotebookData>,
    private val listener: IDialogListener
) : FMVBBaseDialog(context) {

    interface IDialogListener {
        fun onOkButtonClick(dialog: Dialog, name: String, notebookData: NotebookData?)
    }

    private val vb = DialogNoteNameAndNotebookSelectBinding.inflate(layoutInflater, null, false)

    /**
     * The width is 330/360 of the real screen width, so a 1080 px screen gives 990 px.
     */
    override val dialogConfigure: FMDialogConfigure
        get() = FMDialogConfigure(vb.root, ScreenUtil.getRealWidth() * 330 / 360)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.etTitleInput.setText(title)
        vb.mRv.setVisible(showNotebookList)
        vb.vDivider.setVisible(showNotebookList)
        val adapter = NotebookSelectAdapter()
        adapter.mNotebookId = bookId
        adapter.setNewData(notebookList)
        // Selection is kept by notebook id. If bookId matches no entry in notebookList, nothing is
        // chosen until the user taps an item.
        adapter.setOnItemClickListener { _, _, position -> adapter.mNotebookId = notebookList[position].id }
        vb.mRv.adapter = adapter

        vb.tvBtnOk.setOnClickListener {
            val name = vb.etTitleInput.text.toString().trim()
            val notebook = notebookList.find { it.id == adapter.mNotebookId }
            when {
                name.isEmpty() -> AppToastUtil.error(R.string.note_name_input_tips)
                // When the list is hidden this check is skipped, and the listener receives a null
                // notebook even if bookId matches an entry.
                showNotebookList && notebook == null -> AppToastUtil.error(R.string.note_notebook_choose_tips)
                else -> listener.onOkButtonClick(this, name, notebook.takeIf { showNotebookList })
            }
        }
    }
}
