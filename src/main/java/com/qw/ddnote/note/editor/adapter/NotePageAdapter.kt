/*
 * Feeds NoteEditorLayout pages to a ViewPager from mNotePageList, caching one layout per position
 * in layoutMap and dropping it in destroyItem. getItemPosition always returns POSITION_NONE, so
 * each notifyDataSetChanged after setPageList, addPage or decPage makes the pager re-instantiate
 * its pages. The adapter registers itself as each layout's edit listener and forwards text-sticker
 * edits to mNoteEditListener. It also pushes the chosen stationery to cached layouts and, through
 * mStationery, to layouts created later.
 */
package com.qw.ddnote.note.editor.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.dorrolia.baseutil.kotlinext.collections.getOrDefaultExt
import com.qw.ddnote.appbase.pojo.NotePageData
import com.qw.ddnote.appbase.pojo.NoteSticker
import com.qw.ddnote.appbase.pojo.StationeryData
import com.qw.ddnote.note.editor.wiget.NoteEditorLayout

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * ViewPager适配器
 */
class NotePageAdapter : PagerAdapter(), NoteEditorLayout.INoteEditListener {
    /**
     * Icon of the chosen stationery, applied to each page in instantiateItem.
     */
    var mStationery: String? = null

    var mNoteEditListener: NoteEditorLayout.INoteEditListener? = null

    val mNotePageList: MutableList<NotePageData> = ArrayList()

    /**
     * Keyed by pager position rather than by page. After an insert or removal, a cached layout is
     * rebound to whatever page now sits at its position, because instantiateItem calls setPageData
     * every time.
     */
    private val layoutMap: MutableMap<Int, NoteEditorLayout> = LinkedHashMap()

    // 当前的NoteEditorLayout
    private var mCurrNoteEditorLayout: NoteEditorLayout? = null

    /**
     * An empty list still yields one blank page, so loading never leaves the pager with zero
     * pages.
     */
    fun setPageList(list: List<NotePageData>) {
        mNotePageList.clear()
        if (list.isEmpty()) {
            mNotePageList.add(NotePageData())
        } else {
            mNotePageList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Inserts a blank page at currIndex and shifts later pages right. A currIndex equal to the
     * size appends, and anything larger throws.
     */
    fun addPage(currIndex: Int) {
        mNotePageList.add(currIndex, NotePageData())
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return mNotePageList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

       val view: NoteEditorLayout = if (layoutMap.containsKey(position)) {
            layoutMap[position]!!
        } else {
            val context = container.context
            val layout = NoteEditorLayout(context)
            layoutMap[position] = layout
            layout
        }

        // Points at the layout instantiated most recently, which is not necessarily the visible
        // page.
        mCurrNoteEditorLayout = view
        mCurrNoteEditorLayout!!.setPageData(mNotePageList[position])
        mCurrNoteEditorLayout!!.initLayoutParam()
        mCurrNoteEditorLayout!!.setStationery(mStationery)
        mCurrNoteEditorLayout!!.mNoteEditListener = this
        container.addView(mCurrNoteEditorLayout)
        return mCurrNoteEditorLayout!!
    }

    /**
     * The listener is cleared before removal, so a detached layout no longer forwards edits
     * through this adapter.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object` : Any) {
        val removedView = layoutMap[position]
        if (removedView != null) {
            removedView.mNoteEditListener = null
            container.removeView(removedView)
            layoutMap.remove(position)
        }
    }

    fun decPage(currIndex: Int) {
        mNotePageList.removeAt(currIndex)
        notifyDataSetChanged()
    }

    /**
     * Returns null when no layout is currently instantiated at that position.
     */
    fun getCurrNoteEditorLayout(position: Int): NoteEditorLayout? {
        return layoutMap.getOrDefaultExt(position, null)
    }

    override fun onTextStickerEdit(noteSticker: NoteSticker) {
        mNoteEditListener?.onTextStickerEdit(noteSticker)
    }

    /**
     * Keeps only the icon for pages created later, but hands the whole StationeryData to the live
     * layouts.
     */
    fun setStationery(stationeryData: StationeryData) {
        mStationery = stationeryData.icon
        layoutMap.forEach {
            it.value.setStationery(stationeryData)
        }
    }
}
