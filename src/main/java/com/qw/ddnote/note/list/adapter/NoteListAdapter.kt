/*
 * Shows notes in a list. Each row is inflated from the item layout into a NoteListVH and filled by
 * setData when it is bound. When its view leaves the window, the holder is told so it can drop its
 * KVO links.
 */
package com.qw.ddnote.note.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.note.databinding.AdapterNoteListItemBinding

class NoteListAdapter : BaseQuickAdapter<NoteData,NoteListVH>(emptyList()) {
    override fun convert(holder: NoteListVH?, item: NoteData?) {
        // Rows with a null holder or item are skipped instead of bound.
        if (holder != null && item != null) {
            holder.setData(item)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): NoteListVH {
        val binding =  AdapterNoteListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return NoteListVH(binding)
    }

    override fun onViewDetachedFromWindow(holder: NoteListVH) {
        super.onViewDetachedFromWindow(holder)
        // Forwarding the detach lets the holder clear its binding to the note it last showed.
        holder.onViewDetachedFromWindow()
    }
}
