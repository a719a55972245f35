/*
 * ViewHolder whose item view is a NotebookHomeCoverLayout; it shows one notebook and subscribes
 * through KvoBinder to events from that notebook. setData drops earlier bindings before binding
 * the new item, so a recycled holder listens only to its current notebook. Detaching the view
 * drops the bindings as well.
 */
package com.qw.ddnote.note.home.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.dorrolia.baseutil.event.kvo.KvoEventIntent
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.event.kvo.helper.KvoBinder
import com.dorrolia.baseutil.thread.TaskExecutor
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.home.widget.NotebookHomeCoverLayout

class NoteBookListVH(private val coverLayout: NotebookHomeCoverLayout) : BaseViewHolder(coverLayout) {

    private val kvoBinder = KvoBinder(this)

    fun setData(notebook: NotebookData) {
        kvoBinder.clearAllKvoConnections()
        kvoBinder.singleBindSourceTo(notebook)
        coverLayout.setNotebookData(notebook)
    }

    fun onViewDetachedFromWindow() {
        kvoBinder.clearAllKvoConnections()
    }

    /**
     * Receives "note_category_update" events from the bound NotebookData source, delivered on the
     * main thread.
     */
    @KvoMethodAnnotation(name = "note_category_update",sourceClass = NotebookData::class, thread = TaskExecutor.Main)
    fun onNotebookUpdate(intent: KvoEventIntent) {
        intent.isStickyNotify
    }
}
