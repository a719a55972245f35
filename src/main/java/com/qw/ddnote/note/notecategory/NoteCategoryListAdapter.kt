/*
 * A BaseQuickAdapter for rows of note categories. It keeps the selected type and id given at
 * construction, plus an edit-mode flag. For each bound row it registers the edit and delete icons
 * as child click targets.
 */
package com.qw.ddnote.note.notecategory

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.R

/**
 * @Class NoteCategoryListAdapter
 */
class NoteCategoryListAdapter(
    /** 当前选中类型 */
    private val mCurrSelectedType: Int,
    /** 当前选中分类项 */
    private val mCurrSelectedId: Long
) : BaseQuickAdapter<NotebookData, BaseViewHolder>(R.layout.adapter_note_category_list_item) {
    /** 是否是编辑模式*/
    var mIsEdit = false
        set(value) {
            // Every assignment redraws all rows, even when the value has not changed.
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder?, item: NotebookData?) {
        // Rows with a null holder or item are skipped.
        if (null != helper && null != item) {
            helper.addOnClickListener(R.id.iv_edit)
            helper.addOnClickListener(R.id.iv_del)

        }
    }


}
