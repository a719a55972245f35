/*
 * Grid adapter that sizes every stationery cell from the screen width, loads item.icon into
 * ivSticker and sets the VIP tag's visibility from item.vip.
 */
package com.qw.ddnote.note.editor.wiget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrolia.baseui.widget.FMImageView
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.dorrolia.framework.base.imageloader.loadImage
import com.qw.ddnote.appbase.pojo.StationeryData
import com.qw.ddnote.note.R

class StationeryGridAdapter :
    BaseQuickAdapter<StationeryData, BaseViewHolder>(R.layout.adapter_stationery_grid_item) {
    override fun convert(helper: BaseViewHolder, item: StationeryData) {
        // Three columns share the screen width minus 50dp; for example, a 1080px screen at 3x
        // density gives (1080 - 150) / 3 = 310px.
        val itemWidth = (ScreenUtil.getRealWidth() - DensityUtil.dp2px(50)) / 3
        // Integer math keeps the 214:146 proportion: 310 * 214 / 146 = 454px, with the fraction
        // truncated.
        val itemHeight = itemWidth * 214 / 146
        helper.itemView.apply {
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
        }

        val ivSticker = helper.getView<FMImageView>(R.id.ivSticker)
        ivSticker.loadImage(item.icon, R.drawable.shape_notebook_cover_default_bg)
        helper.setGone(R.id.ivVipTag, item.vip)
    }
}
