/*
 * Shows one note's title and formatted creation time in a list row, and keeps a KVO binding with
 * that note as its source. setData replaces the binding each time a recycled row is rebound, and
 * onViewDetachedFromWindow clears it when the adapter reports the row's view leaving the window.
 */
package com.qw.ddnote.note.list.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.dorrolia.baseutil.event.kvo.KvoEventIntent
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.event.kvo.helper.KvoBinder
import com.dorrolia.baseutil.thread.TaskExecutor
import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.note.common.NoteTimeUtils
import com.qw.ddnote.note.databinding.AdapterNoteListItemBinding

class NoteListVH(private val binding: AdapterNoteListItemBinding) : BaseViewHolder(binding.root) {

    private val kvoBinder = KvoBinder(this)

    fun setData(noteData: NoteData) {
        // Clearing first drops connections left over from the note this recycled row showed
        // before, so only the current note stays bound.
        kvoBinder.clearAllKvoConnections()
        kvoBinder.singleBindSourceTo(noteData)
        binding.tvNoteContent.text = noteData.title
        binding.tvNoteTime.text = NoteTimeUtils.formatTimeT(noteData.createTime)
    }


    fun onViewDetachedFromWindow() {
        kvoBinder.clearAllKvoConnections()
    }

    @KvoMethodAnnotation(
        name = "note_update",
        sourceClass = NoteData::class,
        thread = TaskExecutor.Main
    )
    fun onFavorUpdate(intent: KvoEventIntent) {
        intent.isStickyNotify
    }

}
