/*
 * Lays out each typeface choice, given as a pair of font name and selected flag, as a square grid
 * cell a quarter of the screen wide. The cell shows the name, a sample drawn in that font and a
 * VIP mark. Both the font and its VIP status are looked up by name in the shared TypeFaceCache
 * instance.
 */
package com.qw.ddnote.note.editor.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.qw.ddnote.note.R
import com.qw.ddnote.note.common.TypeFaceCache

class TypeFaceGridAdapter : BaseQuickAdapter<Pair<String, Boolean>, BaseViewHolder>(R.layout.type_face_item) {
    override fun convert(helper: BaseViewHolder, item: Pair<String, Boolean>) {
        // The cell width is the real screen width minus 35dp, divided by four. If 35dp is 105px on
        // a 1080px screen, the width is (1080 - 105) / 4 = 243px. The container's height is set to
        // the same value, so the cell is square.
        val width = (ScreenUtil.getRealWidth() - DensityUtil.dp2px(35)) / 4
        helper.itemView.layoutParams.width = width
        val container = helper.getView<ConstraintLayout>(R.id.tfMarkContainer)
        val vipMark = helper.getView<View>(R.id.typeFaceVipMark)
        container.layoutParams.height = width
        val exhibit = helper.getView<FMTextView>(R.id.typeFaceExhibit)
        val name = helper.getView<FMTextView>(R.id.typeFaceName)
        // The Boolean half of the pair marks the currently chosen font.
        container.isSelected = item.second
        if (TypeFaceCache.getInstance().isTypefaceVip(item.first)) {
            vipMark.visibility = View.VISIBLE
        } else {
            vipMark.visibility = View.GONE
        }
        exhibit.typeface =
            TypeFaceCache.getInstance().getTypeface(item.first)
        name.text = item.first
    }
}
