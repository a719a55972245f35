/*
 * Displays one search hit: the note's creation time, its favor icon, and the matched text with the
 * range startIndex to endIndex drawn in red. A KvoBinder connects the holder to the bound note,
 * and onFavorUpdate and onImageUpdate take KVO intents to refresh the icons. The binder's
 * connections are cleared before each rebind and on detach, so a recycled holder only follows its
 * current note.
 */
package com.qw.ddnote.note.search.adapter

import android.graphics.Color
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseViewHolder
import com.dorrolia.baseutil.event.kvo.KvoEventIntent
import com.dorrolia.baseutil.event.kvo.helper.KvoBinder
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.qw.ddnote.note.R
import com.qw.ddnote.note.common.NoteTimeUtils
import com.qw.ddnote.note.databinding.AdapterNoteSearchListItemBinding
import com.qw.ddnote.note.search.NoteSearchData

class NoteSearchListVH(val binding: AdapterNoteSearchListItemBinding) :
    BaseViewHolder(binding.root) {

    private val kvoBinder = KvoBinder(this)

    fun setData(searchData: NoteSearchData) {
        // Clearing first stops a recycled holder from keeping the connection to the note it showed
        // before.
        kvoBinder.clearAllKvoConnections()
        searchData.noteData.let { note ->
            kvoBinder.singleBindSourceTo(note)
            binding.tvNoteTime.text = NoteTimeUtils.formatTimeT(note.createTime)
            setFavor(note.favor)
            // SpannableString.setSpan throws if the range lies outside the content or ends before
            // it starts; for example, content "hello world" with 6 and 11 colors "world".
            // INCLUSIVE_EXCLUSIVE means text inserted at the start joins the span, but text
            // inserted at the end does not.
            val string = SpannableString(searchData.content).apply {
                setSpan(
                    ForegroundColorSpan(
                        Color.parseColor("#F94B4B")
                    ),
                    searchData.startIndex,
                    searchData.endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvNoteContent.text = string
            binding.ivFavor.setOnClickListener {

            }
        }

    }

    fun onViewDetachedFromWindow() {
        kvoBinder.clearAllKvoConnections()
    }

    fun onFavorUpdate(intent: KvoEventIntent) {
        // Sticky notifications are ignored; the initial favor state is set directly in setData.
        if (intent.isStickyNotify) return
        // A null new value leaves the icon unchanged.
        val favor = intent.newValue<Boolean>() ?: return
        setFavor(favor)
    }

    fun onImageUpdate(intent: KvoEventIntent) {
        if (intent.isStickyNotify) return
        val has = intent.newValue<Boolean>() ?: return
        setHasImage(has)
    }

    private fun setHasImage(hasImage: Boolean) {
        binding.ivImage.setVisible(hasImage)
    }

    private fun setFavor(favor: Boolean) {
        // True selects the "_s" drawable and false selects the "_n" drawable.
        binding.ivFavor.setImageResource(
            if (favor) R.drawable.note_list_icon_favor_s else R.drawable.note_list_icon_favor_n,
        )
    }
}
