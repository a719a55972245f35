/*
 * Binds sticker entries into square grid cells sized to fit four per row within the screen width
 * minus 60dp, each showing the sticker icon and a VIP tag driven by the item's vip flag.
 */
package com.qw.ddnote.note.editor.wiget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrolia.baseui.widget.FMImageView
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.dorrolia.framework.base.imageloader.loadImage
import com.qw.ddnote.appbase.pojo.StickerData
import com.qw.ddnote.note.R

class StickerImageGridAdapter : BaseQuickAdapter<StickerData, BaseViewHolder>(R.layout.adapter_sticker_image_grid_item) {
    override fun convert(helper: BaseViewHolder, item: StickerData) {
        val itemView = helper.itemView
        // On a 1080px-wide screen at density 3, this gives (1080 - 180) / 4 = 225px per side.
        val width = (ScreenUtil.getRealWidth() - DensityUtil.dp2px(60)) / 4
        itemView.setBackgroundResource(R.drawable.shape_sticker_bg)
        itemView.layoutParams.width = width
        itemView.layoutParams.height = width
        val imgView = helper.getView<FMImageView>(R.id.ivSticker)
        // The notebook-cover default background is shown while the icon loads or if loading fails.
        imgView.loadImage(item.icon, R.drawable.shape_notebook_cover_default_bg)
        helper.setGone(R.id.ivVipTag, item.vip)
    }
}
