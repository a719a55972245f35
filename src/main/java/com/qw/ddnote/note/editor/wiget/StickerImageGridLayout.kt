/*
 * Shows sticker categories as tabs above a grid of their stickers and reports picks through
 * IStickerGridListener. setStickerData keeps a copy of the categories for tab clicks, then
 * rebuilds the tabs and grid. The rebuild restores the previously chosen category if it is still
 * present, or else selects the first. A tab click maps the tab's child index to a category in the
 * stored copy and reloads the grid unless that category is already selected. Stickers flagged vip
 * only reach the listener for VIP users; everyone else is sent to the VIP screen.
 */
package com.qw.ddnote.note.editor.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.screen.DensityUtil
import com.teltador.core.axis.Axis
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.appbase.pojo.StickerCategory
import com.qw.ddnote.appbase.pojo.StickerData
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.LayoutStickerImageGridBinding
import com.qw.ddnote.pay.api.IPayApiService

/**
 * 名称：不干胶列表布局
 */
class StickerImageGridLayout : LinearLayout {

    /**
     * Inflated with this layout as parent, so the binding's views are added into it.
     */
    private val vb: LayoutStickerImageGridBinding =
        LayoutStickerImageGridBinding.inflate(LayoutInflater.from(context), this)

    private val mAdapter: StickerImageGridAdapter = StickerImageGridAdapter()

    /**
     * Currently selected category; it survives setStickerData calls so a rebuild can reselect it.
     */
    private var mLastCategory: StickerCategory? = null

    /**
     * Copy of the last list passed in; tab clicks index into it by tab position.
     */
    private val mStickerCategoryList: MutableList<StickerCategory> = mutableListOf()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
        vb.rvStickerGrid.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val stickerData = mAdapter.getItem(position)
            stickerData?.let {
                if (stickerData.vip) {
                    // Missing user info counts as non-VIP through the false default.
                    val vipMember = AccountModel.getUserInfo()?.isVip ?: false
                    if (!vipMember) {
                        Axis.getService(IPayApiService::class.java)?.toVipActivity(context)
                        // Leaving the let block skips onStickerSelect.
                        return@let
                    }
                }
                mStickerListener?.onStickerSelect(stickerData)
            }
        }
        // Only clicks on the layout itself, not on the tabs or grid items, hide it and report an
        // outside click.
        setOnClickListener {
            this.setGone()
            mStickerListener?.onOutsideClick()
        }
    }

    /**
     * Declared after init, but read only inside click lambdas, which run after construction.
     */
    var mStickerListener: IStickerGridListener? = null

    fun setStickerData(stickerCategoryList: List<StickerCategory>) {
        mStickerCategoryList.clear()
        mStickerCategoryList.addAll(stickerCategoryList)
        initStickerCategory(stickerCategoryList)
    }

    private fun initStickerCategory(categoryList: List<StickerCategory>) {
        // An empty list clears the grid, adds no tabs and leaves mLastCategory as it was.
        if (categoryList.isEmpty()) mAdapter.setNewData(null)

        vb.layoutStickerCategory.removeAllViews()
        val height = DensityUtil.dp2px(25)
        // All tabs share this params object: 25dp tall, wrapped width, 5dp margins on both sides.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, height)
        params.marginStart = DensityUtil.dp2px(5f)
        params.marginEnd = DensityUtil.dp2px(5f)

        val listener = View.OnClickListener {
            // The tab's child index is used as the category index, since tabs are added in list
            // order.
            val index = vb.layoutStickerCategory.indexOfChild(it)
            mStickerCategoryList.getOrNull(index)?.let { categoryItem ->
                if (mLastCategory == categoryItem) return@OnClickListener
                mLastCategory = categoryItem
                // The selected tab is marked and set to 14sp, and every other tab is reset to
                // 12sp.
                for (childIndex in 0 until vb.layoutStickerCategory.childCount) {
                    val textView = vb.layoutStickerCategory.getChildAt(childIndex) as FMTextView
                    val selected = textView == it
                    textView.isSelected = selected
                    if (selected) {
                        textView.textSize = 14f
                    } else {
                        textView.textSize = 12f
                    }
                }
                mAdapter.setNewData(categoryItem.stickList)
            }
        }

        var selectedIndex = 0
        categoryList.forEachIndexed { index, categoryItem ->
            val textView = FMTextView(context)
            textView.gravity = Gravity.CENTER
            textView.text = categoryItem.name
            textView.textSize = 12f
            textView.setTextColor(resources.getColorStateList(R.color.selector_stationery_category_color))
            // Sticker tabs use 8dp side padding.
            val padding = DensityUtil.dp2px(8.0f)
            textView.setPadding(padding, 0, padding, 0)
            textView.setBackgroundResource(R.drawable.selector_note_edit_category_item_bg)
            textView.setOnClickListener(listener)
            if (mLastCategory == categoryItem) {
                selectedIndex = index
            }
            vb.layoutStickerCategory.addView(textView, params)
            // The first category fills the grid unless the remembered one appears later; with two
            // categories and mLastCategory at index 1, the grid shows category 0, then category 1,
            // and selectedIndex becomes 1.
            if (index == 0 || mLastCategory == categoryItem) {
                mAdapter.setNewData(categoryItem.stickList)
            }
        }
        (vb.layoutStickerCategory.getChildAt(selectedIndex))?.let {
            // Skipped when no tab exists, because getChildAt then returns null.
            it.isSelected = true
            (it as FMTextView).textSize = 14f
            // Records the restored or fallback category for the next click or rebuild.
            mLastCategory = categoryList[selectedIndex]
        }
    }

    interface IStickerGridListener {
        fun onStickerSelect(stickerData: StickerData)

        fun onOutsideClick()
    }
}
