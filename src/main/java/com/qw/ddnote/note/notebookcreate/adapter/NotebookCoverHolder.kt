/*
 * Binds one cover to a NotebookCreateCoverLayout, setting its image and VIP tag. It then sizes the
 * item from the screen width and picks margins from its adapter position. Edge detection depends
 * on itemCount, which the adapter refreshes before each call.
 */
package com.qw.ddnote.note.notebookcreate.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.qw.ddnote.appbase.pojo.NotebookCoverData
import com.qw.ddnote.note.notebookcreate.widget.NotebookCreateCoverLayout

class NotebookCoverHolder(private val coverLayout: NotebookCreateCoverLayout,
                          var itemCount: Int,
) : BaseViewHolder(coverLayout) {


    fun setData(item: NotebookCoverData) {
        coverLayout.setCover(item.cover)
        coverLayout.setVipTag(item.vip)
        val margin10 = DensityUtil.dp2px(10f)
        val margin30 = DensityUtil.dp2px(30f)

        // One third of the real screen width, with height scaled by 214/146 using integer math;
        // for example, a 1080 px screen gives 360 wide and 360*214/146 = 527 high.
        val coverWidth = ScreenUtil.getRealWidth() / 3
        val coverHeight = coverWidth * 214 / 146
        // New params are created on every bind, replacing any earlier margins.
        val layoutParams = RecyclerView.LayoutParams(coverWidth, coverHeight)
        coverLayout.layoutParams = layoutParams

        layoutParams.apply {
            width = coverWidth
            height = coverHeight

            // The first item gets 30dp before it, the last gets 30dp after it, and all others get
            // 10dp on each side; with a single item, position 0 matches first, giving 30dp start
            // and 10dp end.
            val pos = adapterPosition
            if (pos == 0) {
                marginStart = margin30
                marginEnd = margin10
            } else if (pos == itemCount - 1) {
                marginStart = margin10
                marginEnd = margin30
            } else {
                marginStart = margin10
                marginEnd = margin10
            }
        }
    }

}
