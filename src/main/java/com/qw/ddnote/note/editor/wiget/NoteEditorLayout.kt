/*
 * Shows one sticker page and keeps a caller-supplied list of NoteSticker records in step with the
 * stickers drawn on it. setPageData or setStickerList loads the records into the page. Text
 * stickers are built at once, and image stickers are built after their download finishes. The
 * page's operation callbacks match a sticker to its record by id. They then write position, scale,
 * rotation, flip and width back, remove records on delete, and pass copies and double taps on. The
 * list is held by reference, so every change here also changes the caller's page data.
 */
package com.qw.ddnote.note.editor.wiget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.dorrolia.baseutil.BitmapUtil
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.screen.ScreenUtil
import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.appbase.pojo.NotePageData
import com.qw.ddnote.appbase.pojo.NoteSticker
import com.qw.ddnote.appbase.pojo.StationeryData
import com.qw.ddnote.appbase.pojo.StickerData
import com.qw.ddnote.note.common.TypeFaceCache
import com.qw.ddnote.note.databinding.LayoutNoteEditorBinding
import com.qw.ddnote.note.editor.NoteEditHelper
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView

/**
 * StickerPageLayout的贴纸处理
 */
class NoteEditorLayout : RelativeLayout {

    companion object {
        const val TAG = "NoteEditorLayout"
    }

    private var mNoteData: NoteData? = null
    var mNotePageData: NotePageData? = null
    /**
     * Null until setStickerList runs; while it is null, adds, updates, deletes and copies leave no
     * record.
     */
    var mStickerList: MutableList<NoteSticker>? = null
    var mNoteEditListener: INoteEditListener? = null
    private val vb: LayoutNoteEditorBinding

    constructor(context: Context) : super(context) {
        vb = LayoutNoteEditorBinding.inflate(LayoutInflater.from(context), this)
        // Runs only after vb is assigned, because it reaches the page view through the binding;
        // every constructor repeats this order.
        initCurrStickerView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vb = LayoutNoteEditorBinding.inflate(LayoutInflater.from(context), this)
        initCurrStickerView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        vb = LayoutNoteEditorBinding.inflate(LayoutInflater.from(context), this)
        initCurrStickerView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        vb = LayoutNoteEditorBinding.inflate(LayoutInflater.from(context), this)
        initCurrStickerView()
    }

    /**
     * The download is asynchronous, so nothing is placed on the page here; AddImageStickerCallback
     * receives the page layout, the add flag and this layout.
     */
    fun addImageSticker(stickerData: StickerData, add: Boolean = true) {
        val currLayout = getCurrStickerLayout()
        NoteEditHelper.downloadImageSticker(
            stickerData.icon,
            AddImageStickerCallback(stickerData, currLayout, add, this)
        )
    }

    fun addTextSticker(content: String, textSize: Int, textColor: Int, tfId: String?) {
        val stickerPageLayout = getCurrStickerLayout()
        // The page creates the sticker and returns its record, which is appended so later
        // callbacks can find it by id.
        val textSticker = stickerPageLayout.addTextSticker(content, textSize, textColor, tfId)
        mStickerList?.add(textSticker)
    }

    fun onNoteStickerUpdate(noteSticker: NoteSticker) {
        val stickerPageLayout = getCurrStickerLayout()
        stickerPageLayout.onNoteStickerUpdate(noteSticker)
    }

    /**
     * Stores the list itself rather than a copy. Text stickers appear during this loop. Image
     * stickers arrive later and in download order, each one redrawing the page when it lands.
     */
    fun setStickerList(stickerList: MutableList<NoteSticker>) {
        mStickerList = stickerList
        val stickerPageLayout = getCurrStickerLayout()
        stickerList.forEach {
            when (it.stickType) {
                // text sticker
                NoteSticker.STICK_TYPE_TEXT -> {
                    val typeFace = TypeFaceCache.getInstance().getTypeface(it.typeFaceId)
                    val textSticker = stickerPageLayout.generateTextSticker(
                        it.text, it.textSize, it.textColor, it.textWidth, typeFace
                    )
                    fillStickerParam(textSticker, it)
                    stickerPageLayout.addSticker(textSticker, 32)
                }
                // image sticker
                NoteSticker.STICK_TYPE_IMAGE -> {
                    val imgUrl = it.stickerUrl
                    // A return at the forEach label only skips this record, like continue; a
                    // record without a URL stays in the list but is never drawn.
                    if (imgUrl == null) return@forEach
                    NoteEditHelper.downloadImageSticker(imgUrl) { path ->
                        if (path == null) return@downloadImageSticker
                        val bitmap = BitmapUtil.generateBitmap(path)
                        if (bitmap == null) return@downloadImageSticker
                        val drawable = BitmapDrawable(bitmap)
                        val imageSticker = DrawableSticker(drawable)
                        fillStickerParam(imageSticker, it)
                        stickerPageLayout.addSticker(imageSticker, 32)
                        stickerPageLayout.invalidateStickerLayout()
                    }
                }
            }
        }
        // Redraws the synchronously added text stickers; image stickers trigger their own redraw
        // when they land.
        stickerPageLayout.invalidateStickerLayout()
    }

    /**
     * The id is set first so operation callbacks can map this sticker back to its record. The
     * transform comes from the stored values, so a reloaded page matches the saved layout.
     */
    private fun fillStickerParam(sticker: Sticker, noteSticker: NoteSticker) {
        sticker.setNoteStickerId(noteSticker.id)
        sticker.setTranslate(noteSticker.x, noteSticker.y)
        sticker.setScale(noteSticker.scale)
        sticker.setRotate(noteSticker.rotate)
        sticker.setFlippedHorizontally(noteSticker.flip)
    }


    /**
     * Each gesture that finishes changing a sticker funnels into updateSticker, so the records
     * always hold the last committed transform.
     */
    private val onStickerOperationListener = object : StickerView.OnStickerOperationListener {
        override fun onStickerAdded(sticker: Sticker) {
            updateSticker(sticker)
        }

        override fun onStickerClicked(sticker: Sticker) {
            FMLog.debug(TAG, "onStickerClicked")
        }

        override fun onStickerDeleted(sticker: Sticker) {
            FMLog.debug(TAG, "onStickerDeleted")
            // Removes every record that StickerIdMatcher accepts for this sticker.
            mStickerList?.removeAll(StickerIdMatcher(sticker))
        }

        override fun onStickerDragFinished(sticker: Sticker) {
            updateSticker(sticker)
        }

        override fun onStickerTouchedDown(sticker: Sticker) {
            FMLog.debug(TAG, "onStickerTouchedDown")
        }

        override fun onStickerZoomAndRotateFinished(sticker: Sticker) {
            FMLog.debug(TAG, "onStickerZoomFinished")
            updateSticker(sticker)
        }

        override fun onStickerFlipped(sticker: Sticker) {
            FMLog.debug(TAG, "onStickerFlipped")
            updateSticker(sticker)
        }

        // Forwards any matched record, text or image, because the sticker type is not checked.
        override fun onStickerDoubleTapped(sticker: Sticker) {
            FMLog.debug(TAG, "onStickerDoubleTapped")
            val target = findTargetNoteSticker(sticker)
            if (target != null) {
                mNoteEditListener?.onTextStickerEdit(target)
            }
        }

        override fun onStickerResizeFinished(sticker: Sticker) {
            updateSticker(sticker)
        }

        override fun onStickerRotateFinished(sticker: Sticker) {
            updateSticker(sticker)
        }

        // Only image stickers that have a record are copied. The new record takes a fresh id from
        // elapsedRealtimeNanos and copies every other field, so the clone starts on top of the
        // original. The record is added before the clone is built, so it already exists when the
        // clone first appears.
        override fun onStickerCopy(oldSticker: Sticker) {
            val target = findTargetNoteSticker(oldSticker)
            if (target != null && oldSticker is DrawableSticker) {
                val copyNoteSticker = NoteSticker(
                    id = SystemClock.elapsedRealtimeNanos(),
                    x = target.x,
                    y = target.y,
                    rotate = target.rotate,
                    scale = target.scale,
                    text = target.text,
                    textColor = target.textColor,
                    textSize = target.textSize,
                    textWidth = target.textWidth,
                    typeFaceId = target.typeFaceId,
                    flip = target.flip,
                    stickerUrl = target.stickerUrl,
                    stickId = target.stickId,
                    stickType = target.stickType,
                    pageIndex = target.pageIndex,
                )
                mStickerList?.add(copyNoteSticker)
                getCurrStickerLayout().addDrawableStickerCloned(copyNoteSticker, oldSticker)
            }
        }

        override fun onStickerCopyFinished(newSticker: Sticker) {

        }

        override fun onTouchUp() {

        }

    }

    private fun initCurrStickerView() {
        getCurrStickerLayout().setStickerOperationListener(onStickerOperationListener)
    }

    /**
     * Uses a linear search by id, and a sticker with no matching record is ignored. textWidth is
     * taken from getWidth for image stickers as well.
     */
    private fun updateSticker(sticker: Sticker) {
        mStickerList?.let {
            val target = it.find { note ->
                sticker.getNoteStickerId() == note.id
            }
            if (target != null) {
                target.x = sticker.getPosX()
                target.y = sticker.getPosY()
                target.rotate = sticker.getRotate()
                target.scale = sticker.getScale()
                target.flip = sticker.isFlippedHorizontally()
                target.textWidth = sticker.getWidth()
                FMLog.debug(TAG, "updateSticker=$target")
            }
        }
    }


    /**
     * Returns the first record whose id matches, or null when none matches or when no list is set.
     */
    private fun findTargetNoteSticker(sticker: Sticker): NoteSticker? {
        return mStickerList?.find { noteSticker ->
            noteSticker.id == sticker.getNoteStickerId()
        }
    }

    private fun getCurrStickerLayout(): StickerPageLayout {
        return vb.vStickerPageLayout
    }

    /**
     * Makes the view 330/360 of the screen width and keeps the screen's aspect ratio. For example,
     * a 1080x2340 screen gives width 1080*330/360 = 990 and height 2340*990/1080 = 2145, both in
     * integer arithmetic. Placeholder MATCH_PARENT params are created only when none exist, and
     * are then overwritten.
     */
    fun initLayoutParam() {
        val realW = ScreenUtil.getRealWidth()
        val realH = ScreenUtil.getRealHeight()
        val width = realW * 330 / 360
        val height = realH * width / realW
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        layoutParams.width = width
        layoutParams.height = height
    }

    fun setStationery(stationeryData: StationeryData) {
        getCurrStickerLayout().setStationery(stationeryData)
    }

    fun setStationery(icon: String?) {
        getCurrStickerLayout().setStationery(icon)
    }

    /**
     * Keeps the page and loads its sticker list by reference, so later edits land in
     * notePageData.noteStickList.
     */
    fun setPageData(notePageData: NotePageData) {
        mNotePageData = notePageData
        setStickerList(notePageData.noteStickList)
    }

    /**
     * Lets the host open an editor for the record of a double-tapped sticker.
     */
    interface INoteEditListener {

        fun onTextStickerEdit(noteSticker: NoteSticker)

    }
}
