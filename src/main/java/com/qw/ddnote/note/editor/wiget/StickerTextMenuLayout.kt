/*
 * A vertical bottom menu for editing sticker text, with three exclusive tabs (keyboard, typeface,
 * color), size decrement and increment buttons, an OK button and a typeface grid. Every tap goes
 * to the single mListener, which does the actual editing. This view only keeps the tab highlights
 * and the grid's selection flags in step. Each constructor inflates the binding, wires the same
 * listeners and then starts initTypeFaceDescriptions, which loads asset fonts on an executor,
 * registers them in TypeFaceCache and posts the list back to the grid. Callers then drive the tabs
 * through show and onKeyboardStateChange, and update the size label through setTextSize.
 */
package com.qw.ddnote.note.editor.wiget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.thread.TaskExecutor
import com.teltador.core.axis.Axis
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.note.common.TypeFaceCache
import com.qw.ddnote.note.databinding.LayoutStickerTextMenuBinding
import com.qw.ddnote.note.editor.adapter.TypeFaceGridAdapter
import com.qw.ddnote.pay.api.IPayApiService

/**
 * 贴纸Text编辑菜单栏
 */
class StickerTextMenuLayout : LinearLayout {
    /**
     * The binding is inflated with this view as parent, so the layout's children sit directly
     * under this LinearLayout. Every constructor assigns it, so it can stay a non-null val.
     */
    private val vb: LayoutStickerTextMenuBinding

    companion object{
        /**
         * Log tag used by the font loader and by resetMenuUIState.
         */
        const val TAG = "StickerTextMenuLayout"
    }

    /**
     * Receives all menu events. While it is null, taps still update the tab highlights but nothing
     * else happens.
     */
    var mListener:IMenuLayoutListener? = null

    /**
     * Grid adapter holding Pair(font name, selected flag) items. It is created empty in the
     * constructor and filled later by the background font load.
     */
    var mTypeFaceGridAdapter:TypeFaceGridAdapter? = null
    // 当前选中字体
    private var mCurrentSelectPosition:Int = 0

    /**
     * Constructor for views built in code. The other three constructors repeat this same setup, so
     * any change to listeners or layout must be made in all four.
     */
    constructor(context: Context) : super(context) {
        vb = LayoutStickerTextMenuBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER_VERTICAL
        // Bottom padding of 10dp, converted to pixels for the current screen density.
        this.setPadding(0,0,0, DensityUtil.dp2px(10))
        // The tabs act as a toggle group. The new state is read before resetMenuUIState clears all
        // three flags. Tapping the already selected tab therefore leaves every tab unselected and
        // reports false, while tapping another tab selects only that tab and reports true.
        vb.ivMenuKeyboard.setOnClickListener {
            val selected = !vb.ivMenuKeyboard.isSelected
            resetMenuUIState()
            vb.ivMenuKeyboard.isSelected = selected
            mListener?.onMenuKeyboardClick(selected)
        }
        // Same toggle, but the font grid container is made visible only when this tab turns on.
        // When the tab turns off, the container stays GONE because resetMenuUIState has just
        // hidden it.
        vb.ivMenuTypeface.setOnClickListener {
            val selected = !vb.ivMenuTypeface.isSelected
            resetMenuUIState()
            if (selected) vb.rvStickerTextTypeFaceContainer.visibility = View.VISIBLE
            vb.ivMenuTypeface.isSelected = selected
            mListener?.onMenuTypefaceClick(selected)
        }
        vb.ivMenuColor.setOnClickListener {
            val selected = !vb.ivMenuColor.isSelected
            resetMenuUIState()
            vb.ivMenuColor.isSelected = selected
            mListener?.onMenuColorClick(selected)
        }
        // These buttons keep no state here. The size label changes only when the caller passes the
        // new value to setTextSize.
        vb.ivBtnDec.setOnClickListener { mListener?.onButtonDecClick() }
        vb.ivBtnInc.setOnClickListener { mListener?.onButtonIncClick() }
        vb.tvBtnOk.setOnClickListener { mListener?.onButtonOKClick() }
        // 字体列表
        vb.ivMenuKeyboard.isSelected = true
        // The keyboard tab has just been marked as the starting selection. The adapter is attached
        // empty and only receives items once initTypeFaceDescriptions posts them.
        mTypeFaceGridAdapter = TypeFaceGridAdapter()
        vb.rvStickerTextTypeFace.adapter = mTypeFaceGridAdapter
        // On a grid tap, a font that TypeFaceCache marks as VIP is blocked only when account info
        // exists and the user is not VIP; in that case the VIP page opens and nothing else
        // changes. When account info is null, the font is applied like a free one.
        mTypeFaceGridAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mTypeFaceGridAdapter?.getItem(position)
            item?.let {
                // 判断下vip
                val fontName = item.first
                val isTypefaceVip = TypeFaceCache.getInstance().isTypefaceVip(fontName)
                if (isTypefaceVip){
                    val accountInfoModel = AccountModel.getUserInfo()
                    if (accountInfoModel != null && !accountInfoModel.isVip) {
                        // 跳转vip页面
                        Axis.getService(IPayApiService::class.java)?.toVipActivity(context)
                        // Returning from the labeled lambda ends only this click, so the listener
                        // is not called and the selection flags keep their previous values.
                        return@setOnItemClickListener
                    }
                }
                // 正常设置新选中的
                mListener?.onTypefaceSelected(item.first)
                // 设置新选中状态的
                mTypeFaceGridAdapter?.setData(position, Pair(item.first, true))
                // The tapped row is flagged true first, and then the previously stored row is
                // cleared. For example, with position 0 stored (the default entry, which starts
                // flagged true), tapping row 3 sets row 3 true, sets row 0 false and stores 3.
                // Tapping row 3 again re-flags it true and skips the clearing.
                if (mCurrentSelectPosition != position){
                    // 把上次选中的设置为非选中
                    val oldSelectItem = mTypeFaceGridAdapter?.getItem(mCurrentSelectPosition)
                    // If the lookup of the stored index yields null, no row is cleared, but the
                    // stored position still moves to the tapped one.
                    oldSelectItem?.let {
                        mTypeFaceGridAdapter?.setData(mCurrentSelectPosition, Pair(oldSelectItem.first, false))
                    }
                    mCurrentSelectPosition = position
                }

            }
        }
        // This is started last, after the adapter exists, because the posted result is handed to
        // mTypeFaceGridAdapter.
        initTypeFaceDescriptions()
    }

    /**
     * Constructor used for XML inflation, with the same body as the one above.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vb = LayoutStickerTextMenuBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER_VERTICAL
        this.setPadding(0,0,0, DensityUtil.dp2px(10))
        vb.ivMenuKeyboard.setOnClickListener {
            val selected = !vb.ivMenuKeyboard.isSelected
            resetMenuUIState()
            vb.ivMenuKeyboard.isSelected = selected
            mListener?.onMenuKeyboardClick(selected)
        }
        vb.ivMenuTypeface.setOnClickListener {
            val selected = !vb.ivMenuTypeface.isSelected
            resetMenuUIState()
            if (selected) vb.rvStickerTextTypeFaceContainer.visibility = View.VISIBLE
            vb.ivMenuTypeface.isSelected = selected
            mListener?.onMenuTypefaceClick(selected)
        }
        vb.ivMenuColor.setOnClickListener {
            val selected = !vb.ivMenuColor.isSelected
            resetMenuUIState()
            vb.ivMenuColor.isSelected = selected
            mListener?.onMenuColorClick(selected)
        }
        vb.ivBtnDec.setOnClickListener { mListener?.onButtonDecClick() }
        vb.ivBtnInc.setOnClickListener { mListener?.onButtonIncClick() }
        vb.tvBtnOk.setOnClickListener { mListener?.onButtonOKClick() }
        // 字体列表
        vb.ivMenuKeyboard.isSelected = true
        mTypeFaceGridAdapter = TypeFaceGridAdapter()
        vb.rvStickerTextTypeFace.adapter = mTypeFaceGridAdapter
        mTypeFaceGridAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mTypeFaceGridAdapter?.getItem(position)
            item?.let {
                // 判断下vip
                val fontName = item.first
                val isTypefaceVip = TypeFaceCache.getInstance().isTypefaceVip(fontName)
                if (isTypefaceVip){
                    val accountInfoModel = AccountModel.getUserInfo()
                    if (accountInfoModel != null && !accountInfoModel.isVip) {
                        // 跳转vip页面
                        Axis.getService(IPayApiService::class.java)?.toVipActivity(context)
                        return@setOnItemClickListener
                    }
                }
                // 正常设置新选中的
                mListener?.onTypefaceSelected(item.first)
                // 设置新选中状态的
                mTypeFaceGridAdapter?.setData(position, Pair(item.first, true))
                if (mCurrentSelectPosition != position){
                    // 把上次选中的设置为非选中
                    val oldSelectItem = mTypeFaceGridAdapter?.getItem(mCurrentSelectPosition)
                    oldSelectItem?.let {
                        mTypeFaceGridAdapter?.setData(mCurrentSelectPosition, Pair(oldSelectItem.first, false))
                    }
                    mCurrentSelectPosition = position
                }
            }
        }
        initTypeFaceDescriptions()
    }

    /**
     * Constructor taking a style attribute, with the same body.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        vb = LayoutStickerTextMenuBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER_VERTICAL
        this.setPadding(0,0,0, DensityUtil.dp2px(10))
        vb.ivMenuKeyboard.setOnClickListener {
            val selected = !vb.ivMenuKeyboard.isSelected
            resetMenuUIState()
            vb.ivMenuKeyboard.isSelected = selected
            mListener?.onMenuKeyboardClick(selected)
        }
        vb.ivMenuTypeface.setOnClickListener {
            val selected = !vb.ivMenuTypeface.isSelected
            resetMenuUIState()
            if (selected) vb.rvStickerTextTypeFaceContainer.visibility = View.VISIBLE
            vb.ivMenuTypeface.isSelected = selected
            mListener?.onMenuTypefaceClick(selected)
        }
        vb.ivMenuColor.setOnClickListener {
            val selected = !vb.ivMenuColor.isSelected
            resetMenuUIState()
            vb.ivMenuColor.isSelected = selected
            mListener?.onMenuColorClick(selected)
        }
        vb.ivBtnDec.setOnClickListener { mListener?.onButtonDecClick() }
        vb.ivBtnInc.setOnClickListener { mListener?.onButtonIncClick() }
        vb.tvBtnOk.setOnClickListener { mListener?.onButtonOKClick() }
        // 字体列表
        vb.ivMenuKeyboard.isSelected = true
        mTypeFaceGridAdapter = TypeFaceGridAdapter()
        vb.rvStickerTextTypeFace.adapter = mTypeFaceGridAdapter
        mTypeFaceGridAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mTypeFaceGridAdapter?.getItem(position)
            item?.let {
                // 判断下vip
                val fontName = item.first
                val isTypefaceVip = TypeFaceCache.getInstance().isTypefaceVip(fontName)
                if (isTypefaceVip){
                    val accountInfoModel = AccountModel.getUserInfo()
                    if (accountInfoModel != null && !accountInfoModel.isVip) {
                        // 跳转vip页面
                        Axis.getService(IPayApiService::class.java)?.toVipActivity(context)
                        return@setOnItemClickListener
                    }
                }
                // 正常设置新选中的
                mListener?.onTypefaceSelected(item.first)
                // 设置新选中状态的
                mTypeFaceGridAdapter?.setData(position, Pair(item.first, true))
                if (mCurrentSelectPosition != position){
                    // 把上次选中的设置为非选中
                    val oldSelectItem = mTypeFaceGridAdapter?.getItem(mCurrentSelectPosition)
                    oldSelectItem?.let {
                        mTypeFaceGridAdapter?.setData(mCurrentSelectPosition, Pair(oldSelectItem.first, false))
                    }
                    mCurrentSelectPosition = position
                }
            }
        }
        initTypeFaceDescriptions()
    }

    /**
     * Four-argument constructor, again with the same body.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    ) {
        vb = LayoutStickerTextMenuBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER_VERTICAL
        this.setPadding(0,0,0, DensityUtil.dp2px(10))
        vb.ivMenuKeyboard.setOnClickListener {
            val selected = !vb.ivMenuKeyboard.isSelected
            resetMenuUIState()
            vb.ivMenuKeyboard.isSelected = selected
            mListener?.onMenuKeyboardClick(selected)
        }
        vb.ivMenuTypeface.setOnClickListener {
            val selected = !vb.ivMenuTypeface.isSelected
            resetMenuUIState()
            if (selected) vb.rvStickerTextTypeFaceContainer.visibility = View.VISIBLE
            vb.ivMenuTypeface.isSelected = selected
            mListener?.onMenuTypefaceClick(selected)
        }
        vb.ivMenuColor.setOnClickListener {
            val selected = !vb.ivMenuColor.isSelected
            resetMenuUIState()
            vb.ivMenuColor.isSelected = selected
            mListener?.onMenuColorClick(selected)
        }
        vb.ivBtnDec.setOnClickListener { mListener?.onButtonDecClick() }
        vb.ivBtnInc.setOnClickListener { mListener?.onButtonIncClick() }
        vb.tvBtnOk.setOnClickListener { mListener?.onButtonOKClick() }
        // 字体列表
        vb.ivMenuKeyboard.isSelected = true
        mTypeFaceGridAdapter = TypeFaceGridAdapter()
        vb.rvStickerTextTypeFace.adapter = mTypeFaceGridAdapter
        mTypeFaceGridAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mTypeFaceGridAdapter?.getItem(position)
            item?.let {
                // 判断下vip
                val fontName = item.first
                val isTypefaceVip = TypeFaceCache.getInstance().isTypefaceVip(fontName)
                if (isTypefaceVip){
                    val accountInfoModel = AccountModel.getUserInfo()
                    if (accountInfoModel != null && !accountInfoModel.isVip) {
                        // 跳转vip页面
                        Axis.getService(IPayApiService::class.java)?.toVipActivity(context)
                        return@setOnItemClickListener
                    }
                }
                // 正常设置新选中的
                mListener?.onTypefaceSelected(item.first)
                // 设置新选中状态的
                mTypeFaceGridAdapter?.setData(position, Pair(item.first, true))
                if (mCurrentSelectPosition != position){
                    // 把上次选中的设置为非选中
                    val oldSelectItem = mTypeFaceGridAdapter?.getItem(mCurrentSelectPosition)
                    oldSelectItem?.let {
                        mTypeFaceGridAdapter?.setData(mCurrentSelectPosition, Pair(oldSelectItem.first, false))
                    }
                    mCurrentSelectPosition = position
                }
            }
        }
        initTypeFaceDescriptions()
    }

    /**
     * Puts the tabs back in the keyboard state. It does not touch the font grid container, so that
     * container keeps whatever visibility it had.
     */
    fun show(){
        vb.ivMenuKeyboard.isSelected = true
        vb.ivMenuTypeface.isSelected = false
        vb.ivMenuColor.isSelected = false
    }

    /**
     * Shows the size as plain digits; for example, 24 is displayed as "24". This is the only place
     * the size label changes.
     */
    fun setTextSize(size:Int){
        vb.tvCurrTextSize.text = "$size"
    }

    /**
     * Follows the soft keyboard. When the keyboard appears, all tabs are cleared and the font grid
     * is hidden before the keyboard tab is highlighted. When it goes away, only the keyboard
     * highlight is removed, and the other tabs and the grid stay as they are.
     */
    fun onKeyboardStateChange(show:Boolean){
        if (show){
            resetMenuUIState()
        }
        vb.ivMenuKeyboard.isSelected = show
    }

    /**
     * The three tab callbacks receive the tab's new selected state. onTypefaceSelected receives
     * the font name, which is the same key used in TypeFaceCache.
     */
    interface IMenuLayoutListener{
        fun onMenuKeyboardClick(isSelect:Boolean)
        fun onMenuTypefaceClick(isSelect:Boolean)
        fun onMenuColorClick(isSelect:Boolean)

        fun onButtonDecClick()
        fun onButtonIncClick()
        fun onButtonOKClick()
        fun onTypefaceSelected(tfId:String)
    }

    /**
     * Builds the font list off the main thread. The default entry comes first and is flagged
     * selected, matching the initial stored position 0. It is followed by one entry for each name
     * in TypeFaceCache.TYPEFACE_FILE_NAMES that loads successfully.
     */
    private fun initTypeFaceDescriptions(){
        // 耗时操作放到线程池处理
        TaskExecutor.getExecutor().execute {
            val otherTypefaceModels = ArrayList<Pair<String, Boolean>>()
            otherTypefaceModels.add(Pair("默认", true))
            // The default entry maps to the system Typeface.DEFAULT, so it needs no asset file.
            TypeFaceCache.getInstance().putTypeface("默认", Typeface.DEFAULT)

            // Each name is read from assets at fonts/<name>.ttf. A RuntimeException from
            // createFromAsset is logged and that font is skipped, so the fonts after it move up
            // one index and only fonts that loaded are cached.
            for (typeFaceDirName in TypeFaceCache.TYPEFACE_FILE_NAMES){
                try {
                    val typeface = Typeface.createFromAsset(
                            context.assets,
                            "fonts/$typeFaceDirName.ttf"
                    )
                    otherTypefaceModels.add(Pair(typeFaceDirName, false))
                    TypeFaceCache.getInstance().putTypeface(typeFaceDirName, typeface)
                }catch (e:RuntimeException){
                    Log.e(TAG,"",e)
                }
            }
            // 切回主线程更新UI
            vb.rvStickerTextTypeFace.post {
                // Posted through the grid view so that setNewData runs on the main thread. The
                // list is fully built in the background before it is handed over.
                mTypeFaceGridAdapter?.setNewData(otherTypefaceModels)
            }
        }
    }

    /**
     * Shared reset run before every tab change and when the keyboard appears. It clears all three
     * highlights and hides the font grid container. If the container is already GONE, it only
     * writes a debug log.
     */
    private fun resetMenuUIState(){
        vb.ivMenuKeyboard.isSelected = false
        vb.ivMenuTypeface.isSelected = false
        vb.ivMenuColor.isSelected = false
        if (vb.rvStickerTextTypeFaceContainer.visibility != View.GONE){
            vb.rvStickerTextTypeFaceContainer.visibility = View.GONE
        }else{
            Log.d(TAG, "typeFace list has gone")
        }

    }

}
