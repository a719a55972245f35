/*
 * Sizes and fills one notebook card. Width is a quarter of the screen's real width, height keeps a
 * 146:214 ratio, and the first and last cards get a wider outer margin.
 */
package com.qw.ddnote.note.editor.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.qw.ddnote.appbase.pojo.NotebookData

class NotebookSelectHolder(
    private val coverLayout: NotebookSelectCoverLayout,
    var itemCount: Int
) : BaseViewHolder(coverLayout) {

    /**
     * Integer math example: a 1080 px screen gives width 270 and height 270*214/146 = 395. The
     * position checks rely on itemCount being current. With a single item, position 0 takes the
     * first branch, so it gets 30dp start and 10dp end.
     */
    fun setData(item: NotebookData, selected: Boolean) {
        val itemWidth = ScreenUtil.getRealWidth() / 4
        val itemHeight = itemWidth * 214 / 146
        val params = RecyclerView.LayoutParams(itemWidth, itemHeight)
        coverLayout.layoutParams = params
        params.width = itemWidth
        params.height = itemHeight
        if (adapterPosition == 0) {
            params.marginStart = DensityUtil.dp2px(30f)
            params.marginEnd = DensityUtil.dp2px(10f)
        } else if (adapterPosition == itemCount - 1) {
            params.marginStart = DensityUtil.dp2px(10f)
            params.marginEnd = DensityUtil.dp2px(30f)
        } else {
            params.marginStart = DensityUtil.dp2px(10f)
            params.marginEnd = DensityUtil.dp2px(10f)
        }
        coverLayout.setCover(item.cover)
        coverLayout.setTitle(item.name)
        coverLayout.setBookSelected(selected)
    }
}
