/*
 * Cover picker adapter whose holders wrap a NotebookCreateCoverLayout built in code rather than an
 * inflated layout. Before each bind, convert copies the current itemCount into the holder, because
 * the count captured at creation time can go stale as the list changes.
 */
package com.qw.ddnote.note.notebookcreate.adapter

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.qw.ddnote.appbase.pojo.NotebookCoverData
import com.qw.ddnote.note.R
import com.qw.ddnote.note.notebookcreate.widget.NotebookCreateCoverLayout

class NotebookCoverAdapter : BaseQuickAdapter<NotebookCoverData, NotebookCoverHolder>(
    R.layout.layout_notebook_create_cover,
) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): NotebookCoverHolder {
        val coverLayout = NotebookCreateCoverLayout(parent.context)
        return NotebookCoverHolder(coverLayout, itemCount)
    }

    override fun convert(holder: NotebookCoverHolder?, item: NotebookCoverData?) {
        if (holder != null && item != null) {
            holder.itemCount = itemCount
            holder.setData(item)
        }
    }
}
