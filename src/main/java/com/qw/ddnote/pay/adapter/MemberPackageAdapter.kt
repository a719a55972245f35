/*
 * Binds member package rows and marks the one held in mSelectItem as selected.
 */
package com.qw.ddnote.pay.adapter

import android.graphics.Paint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qw.ddnote.pay.R
import com.qw.ddnote.pay.protocol.VipMemberPackageItem

class MemberPackageAdapter :
    BaseQuickAdapter<VipMemberPackageItem, BaseViewHolder>(R.layout.adapter_member_package_item) {

    /**
     * Setting the selection rebinds every row, so the previous row loses its selected state and
     * the new one gains it.
     */
    var mSelectItem: VipMemberPackageItem? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: VipMemberPackageItem) {
        helper.setText(R.id.tvTitle, item.name)
        // price is divided by 100 before display, while originPrice is shown unchanged.
        helper.setText(R.id.tvPrice, (item.price / 100).toString())
        helper.setText(R.id.tvOldPrice, item.originPrice)
        helper.setText(R.id.tvDesc, item.remark)
        if (item.recommend.isNotEmpty()) {
            helper.setText(R.id.tvTag, item.recommend)
            helper.setGone(R.id.tvTag, true)
        } else {
            helper.setGone(R.id.tvTag, false)
        }
        // Compared with ==, so equals decides which row counts as selected.
        helper.itemView.isSelected = mSelectItem == item
        helper.getView<TextView>(R.id.tvOldPrice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }
}
