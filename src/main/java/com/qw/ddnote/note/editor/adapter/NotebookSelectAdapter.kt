/*
 * Lists notebooks as cover cards, with mNotebookId marking the selected one, and setting it
 * redraws every row. Holders wrap a NotebookSelectCoverLayout built in code. convert refreshes
 * each holder's itemCount before setData, so the edge margins follow the current list size.
 */
package com.qw.ddnote.note.editor.adapter

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.R

class NotebookSelectAdapter : BaseQuickAdapter<NotebookData, NotebookSelectHolder>(R.layout.layout_notebook_create_cover) {

    var mNotebookId = 0L
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): NotebookSelectHolder {
        val coverLayout = NotebookSelectCoverLayout(parent.context)
        // itemCount here is only a starting value, because convert overwrites it on every bind.
        return NotebookSelectHolder(coverLayout, itemCount)
    }

    override fun convert(holder: NotebookSelectHolder?, item: NotebookData?) {
        if (item != null && holder != null) {
            holder.itemCount = itemCount
            holder.setData(item, mNotebookId == item.id)
        }
    }
}
