/*
 * Shows search results as a list: each NoteSearchData item is handed to a NoteSearchListVH
 * inflated from AdapterNoteSearchListItemBinding, and a holder is told when its view detaches so
 * it can drop its note bindings.
 */
package com.qw.ddnote.note.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.qw.ddnote.note.databinding.AdapterNoteSearchListItemBinding
import com.qw.ddnote.note.search.NoteSearchData

class NoteSearchListAdapter : BaseQuickAdapter<NoteSearchData, NoteSearchListVH>(
    emptyList()
) {

    var mSearchKey: String? = null

    /**
     * Null holders or items are skipped, so nothing is bound for them.
     */
    override fun convert(holder: NoteSearchListVH?, item: NoteSearchData?) {
        if (holder != null && item != null) {
            holder.setData(item)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): NoteSearchListVH {
        return NoteSearchListVH(
            AdapterNoteSearchListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onViewDetachedFromWindow(holder: NoteSearchListVH) {
        super.onViewDetachedFromWindow(holder)
        // Runs after the base handling, so the holder disconnects from its note while off screen.
        holder.onViewDetachedFromWindow()
    }
}
