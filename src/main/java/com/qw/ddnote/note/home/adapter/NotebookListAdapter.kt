/*
 * Grid adapter for notebook covers. It sizes every item from the screen width, sets the top margin
 * for the first row according to the build flavor, and then passes the item to NoteBookListVH.
 * Holders are created directly around a NotebookHomeCoverLayout, with the settings icon registered
 * as a child click. Detach events are forwarded so the holder clears its KVO bindings.
 */
package com.qw.ddnote.note.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.appbase.util.BuildConfigUtil
import com.qw.ddnote.note.R
import com.qw.ddnote.note.home.widget.NotebookHomeCoverLayout

class NotebookListAdapter : BaseQuickAdapter<NotebookData, NoteBookListVH>(emptyList()) {
    override fun convert(holder: NoteBookListVH?, item: NotebookData?) {
        if (holder == null || item == null) {
            return
        }
        //item高度按比例定
        val count = if (BuildConfigUtil.isCandy()) 2 else 3
        // Column count is 2 for candy builds and 3 otherwise. For example, on a 1080px-wide screen
        // where 100dp is 300px, three columns give (1080 - 300) / 3 = 260px per item.
        val width = (ScreenUtil.getRealWidth() - DensityUtil.dp2px(100)) / count
        // Keeps a 146:214 width-to-height ratio using integer math, so 260px wide gives 260 * 214
        // / 146 = 381px high.
        val height = width * 214 / 146
        val layoutParams =
            RecyclerView.LayoutParams(width, height)
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.marginStart = DensityUtil.dp2px(10F)
        layoutParams.marginEnd = DensityUtil.dp2px(10F)
        layoutParams.bottomMargin = DensityUtil.dp2px(15F)
        // Only the first row gets a 15dp top margin: positions 0–1 for two-column candy builds and
        // 0–2 for fm builds. Builds that are neither keep the new params' default top margin.
        if (BuildConfigUtil.isCandy()) {
            if (holder.adapterPosition == 0 || holder.adapterPosition == 1) {
                layoutParams.topMargin = DensityUtil.dp2px(15F)
            } else {
                layoutParams.topMargin = DensityUtil.dp2px(0)
            }
        } else if(BuildConfigUtil.isFm()) {
            if (holder.adapterPosition == 0 || holder.adapterPosition == 1 || holder.adapterPosition == 2) {
                layoutParams.topMargin = DensityUtil.dp2px(15F)
            } else {
                layoutParams.topMargin = DensityUtil.dp2px(0)
            }
        }
        holder.itemView.layoutParams = layoutParams
        // Binding happens after the layout params are set, so the cover lays out at the computed
        // size.
        holder.setData(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): NoteBookListVH {
        val notebookHomeCoverLayout = NotebookHomeCoverLayout(parent.context)
        val holder = NoteBookListVH(notebookHomeCoverLayout)
        // Taps on ivSetting reach the adapter's item-child click listener rather than the item
        // click listener.
        holder.addOnClickListener(R.id.ivSetting)
        return holder
    }

    override fun onViewDetachedFromWindow(holder: NoteBookListVH) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }
}
