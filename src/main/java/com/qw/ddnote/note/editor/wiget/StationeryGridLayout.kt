/*
 * Shows stationery categories as a row of text tabs above a grid of their stationery items, and
 * reports picks through IStationeryGridListener. setStationeryData copies the categories and then
 * rebuilds the tabs. The rebuild keeps the previously chosen category selected when it is still in
 * the list; otherwise it falls back to the first category. A tab click finds its category by the
 * tab's child index, so tab order must match mCategoryList order. VIP items tapped by a non-VIP
 * user open the VIP screen instead of reaching the listener, and a click on the layout itself
 * hides it.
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
import com.qw.ddnote.appbase.pojo.StationeryCategory
import com.qw.ddnote.appbase.pojo.StationeryData
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.LayoutStationeryGridBinding
import com.qw.ddnote.pay.api.IPayApiService

/**
 * 名称：信纸列表布局
 */
class StationeryGridLayout : LinearLayout {

    /**
     * Inflated with this layout as parent, so the binding's views are added into it.
     */
    private val vb: LayoutStationeryGridBinding = LayoutStationeryGridBinding.inflate(LayoutInflater.from(context), this)

    private val mAdapter: StationeryGridAdapter = StationeryGridAdapter()

    /**
     * Category whose tab is currently selected; it outlives setStationeryData calls so a rebuild
     * can restore the same tab.
     */
    private var mLastCategory: StationeryCategory? = null

    /**
     * Copy of the last list passed in; tab clicks look up categories in it by tab position.
     */
    private val mCategoryList: MutableList<StationeryCategory> = mutableListOf()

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
        vb.rvStationeryGrid.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val stationeryData = mAdapter.getItem(position)
            stationeryData?.let {
                if (it.vip) {
                    // Comparing with != true treats missing user info the same as a non-VIP user.
                    if (AccountModel.getUserInfo()?.isVip != true) {
                        Axis.getService(IPayApiService::class.java)?.toVipActivity(context)
                        // Leaves the click handler without notifying the listener.
                        return@setOnItemClickListener
                    }
                }
                mStationeryListener?.onStationerySelect(stationeryData)
            }
        }
        // Only clicks that reach this layout itself land here, since tabs and grid items handle
        // their own clicks.
        setOnClickListener {
            this.setGone()
            mStationeryListener?.onOutsideClick()
        }
    }

    /**
     * Declared after init, but read only inside click lambdas, which run after construction.
     */
    var mStationeryListener: IStationeryGridListener? = null

    fun setStationeryData(categoryList: List<StationeryCategory>) {
        mCategoryList.clear()
        mCategoryList.addAll(categoryList)
        initStationeryCategory(categoryList)
    }

    private fun initStationeryCategory(categoryList: List<StationeryCategory>) {
        // An empty list clears the grid, adds no tabs and leaves mLastCategory unchanged.
        if (categoryList.isEmpty()) mAdapter.setNewData(null)

        vb.layoutStationeryCategory.removeAllViews()
        val height = DensityUtil.dp2px(25)
        // One params object serves every tab: 25dp tall, as wide as its text, with 5dp margins on
        // both sides.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, height)
        params.marginStart = DensityUtil.dp2px(5f)
        params.marginEnd = DensityUtil.dp2px(5f)

        val listener = View.OnClickListener {
            // The tab's position doubles as the category index, which holds because tabs are added
            // in list order.
            val index = vb.layoutStationeryCategory.indexOfChild(it)
            mCategoryList.getOrNull(index)?.let { categoryItem ->
                if (mLastCategory == categoryItem) return@OnClickListener
                mLastCategory = categoryItem
                // The clicked tab gets selected state and 14sp text, and every other tab gets
                // 12sp.
                for (childIndex in 0 until vb.layoutStationeryCategory.childCount) {
                    val textView = vb.layoutStationeryCategory.getChildAt(childIndex) as FMTextView
                    val selected = textView == it
                    textView.isSelected = selected
                    if (selected) {
                        textView.textSize = 14f
                    } else {
                        textView.textSize = 12f
                    }
                }
                mAdapter.setNewData(categoryItem.stationeryList)
            }
        }

        var selectedIndex = 0
        categoryList.forEachIndexed { index, categoryItem ->
            val textView = FMTextView(context)
            textView.gravity = Gravity.CENTER
            textView.text = categoryItem.name
            textView.textSize = 12f
            textView.setTextColor(resources.getColorStateList(R.color.selector_stationery_category_color))
            val padding = DensityUtil.dp2px(15.0f)
            textView.setPadding(padding, 0, padding, 0)
            textView.setBackgroundResource(R.drawable.selector_note_edit_category_item_bg)
            textView.setOnClickListener(listener)
            // The remembered category is matched with equals to pick the tab to restore.
            if (mLastCategory == categoryItem) {
                selectedIndex = index
            }
            vb.layoutStationeryCategory.addView(textView, params)
            // Category 0 is loaded first and replaced if the remembered one turns up; with three
            // categories and mLastCategory at index 2, the grid gets category 0, then category 2,
            // and selectedIndex ends at 2.
            if (index == 0 || mLastCategory == categoryItem) {
                mAdapter.setNewData(categoryItem.stationeryList)
            }
        }
        (vb.layoutStationeryCategory.getChildAt(selectedIndex))?.let {
            // getChildAt returns null when no tab was added, so an empty list skips this block.
            it.isSelected = true
            (it as FMTextView).textSize = 14f
            // Stores the restored or fallback category, so later clicks and rebuilds compare
            // against it.
            mLastCategory = categoryList[selectedIndex]
        }
    }

    interface IStationeryGridListener {
        fun onStationerySelect(stationeryData: StationeryData)

        fun onOutsideClick()
    }
}
