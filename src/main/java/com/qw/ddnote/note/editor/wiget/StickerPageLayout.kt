/*
 * A sticker page view that inflates its layout, widens the sticker canvas and its background image
 * to 330/360 of the real screen width, and gives the canvas six operation icons. Callers add image
 * or text stickers, and each on-screen sticker is paired with a NoteSticker model through its
 * noteStickerId. onNoteStickerUpdate copies model edits back onto the matching selected text
 * sticker. setStickerList restores saved models with their stored position, scale and rotation.
 * New stickers are centred using the canvas's measured size, so they should be added only after
 * the view has been measured.
 */
package com.qw.ddnote.note.editor.wiget

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.dorrolia.baseutil.BitmapUtil
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.dorrolia.framework.base.imageloader.loadImage
import com.qw.ddnote.appbase.pojo.NoteSticker
import com.qw.ddnote.appbase.pojo.StationeryData
import com.qw.ddnote.appbase.pojo.StickerData
import com.qw.ddnote.note.R
import com.qw.ddnote.note.common.TypeFaceCache
import com.qw.ddnote.note.databinding.LayoutStickerPageBinding
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.sticker.operate.CopyOperateEvent
import com.xiaopo.flying.sticker.operate.DeleteOperateEvent
import com.xiaopo.flying.sticker.operate.FlipHorizontallyEvent
import com.xiaopo.flying.sticker.operate.ResizeOperateEvent
import com.xiaopo.flying.sticker.operate.RotateOperateEvent
import com.xiaopo.flying.sticker.operate.StickerOperateEvent
import com.xiaopo.flying.sticker.operate.StickerOperateIcon
import com.xiaopo.flying.sticker.operate.ZoomAndRotateOperateEvent

class StickerPageLayout : RelativeLayout {

    /**
     * Holds the inflated layout: vSticker is the sticker canvas and ivStickerPageBg is the
     * stationery background drawn behind it.
     */
    private val vb: LayoutStickerPageBinding

    /**
     * All four constructors run the same setup, so any change to sizing or icons has to be
     * repeated in each one.
     */
    constructor(context: Context) : super(context) {
        vb = LayoutStickerPageBinding.inflate(LayoutInflater.from(this.context), this)
        val sw = ScreenUtil.getRealWidth()
        // sticker page takes 330/360 of the screen width
        val stickerWidth = sw * 330 / 360
        // With a real width of 1080 px, stickerWidth is 1080 * 330 / 360 = 990. Multiplying before
        // dividing keeps the integer result from being truncated early. Only the widths are
        // overridden; heights stay as the inflated layout defines them.
        vb.vSticker.layoutParams.width = stickerWidth
        vb.ivStickerPageBg.layoutParams.width = stickerWidth
        // Unlocked so the user can select and manipulate stickers.
        vb.vSticker.setLocked(false)
        vb.vSticker.setConstrained(true)

        // Each icon pairs a drawable with a position, an action number and the event run when it
        // is tapped. Zoom-and-rotate, rotate and resize all use position 3, and the first two
        // share the rotate drawable.
        vb.vSticker.icons = mutableListOf<StickerOperateIcon>().apply {
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_del, 0, 1, DeleteOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_rotate, 3, 3, ZoomAndRotateOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_rotate, 3, 4, RotateOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_flip, 1, 5, FlipHorizontallyEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_resize, 3, 2, ResizeOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_copy, 2, 6, CopyOperateEvent()))
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        vb = LayoutStickerPageBinding.inflate(LayoutInflater.from(this.context), this)
        val sw = ScreenUtil.getRealWidth()
        // sticker page takes 330/360 of the screen width
        val stickerWidth = sw * 330 / 360
        vb.vSticker.layoutParams.width = stickerWidth
        vb.ivStickerPageBg.layoutParams.width = stickerWidth
        vb.vSticker.setLocked(false)
        vb.vSticker.setConstrained(true)

        vb.vSticker.icons = mutableListOf<StickerOperateIcon>().apply {
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_del, 0, 1, DeleteOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_rotate, 3, 3, ZoomAndRotateOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_rotate, 3, 4, RotateOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_flip, 1, 5, FlipHorizontallyEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_resize, 3, 2, ResizeOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_copy, 2, 6, CopyOperateEvent()))
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        vb = LayoutStickerPageBinding.inflate(LayoutInflater.from(this.context), this)
        val sw = ScreenUtil.getRealWidth()
        // sticker page takes 330/360 of the screen width
        val stickerWidth = sw * 330 / 360
        vb.vSticker.layoutParams.width = stickerWidth
        vb.ivStickerPageBg.layoutParams.width = stickerWidth
        vb.vSticker.setLocked(false)
        vb.vSticker.setConstrained(true)

        vb.vSticker.icons = mutableListOf<StickerOperateIcon>().apply {
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_del, 0, 1, DeleteOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_rotate, 3, 3, ZoomAndRotateOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_rotate, 3, 4, RotateOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_flip, 1, 5, FlipHorizontallyEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_resize, 3, 2, ResizeOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_copy, 2, 6, CopyOperateEvent()))
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)  {
        vb = LayoutStickerPageBinding.inflate(LayoutInflater.from(this.context), this)
        val sw = ScreenUtil.getRealWidth()
        // sticker page takes 330/360 of the screen width
        val stickerWidth = sw * 330 / 360
        vb.vSticker.layoutParams.width = stickerWidth
        vb.ivStickerPageBg.layoutParams.width = stickerWidth
        vb.vSticker.setLocked(false)
        vb.vSticker.setConstrained(true)

        vb.vSticker.icons = mutableListOf<StickerOperateIcon>().apply {
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_del, 0, 1, DeleteOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_rotate, 3, 3, ZoomAndRotateOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_rotate, 3, 4, RotateOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_flip, 1, 5, FlipHorizontallyEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_resize, 3, 2, ResizeOperateEvent()))
            add(generateOperateIcon(R.drawable.note_edit_sticker_operate_icon_copy, 2, 6, CopyOperateEvent()))
        }
    }

    fun setStickerOperationListener(listener: StickerView.OnStickerOperationListener) {
        vb.vSticker.setOnStickerOperationListener(listener)
    }

    /**
     * Builds the model at the canvas centre, then decodes the bitmap from localPath. If decoding
     * fails, it returns null, the model is dropped and nothing is added. On success the caller
     * gets the model to store, because this view keeps no list of models.
     */
    fun addSticker(stickerData: StickerData): NoteSticker? {
        val centerPoint = getCenterPoint()
        val noteSticker = NoteSticker.generateImageSticker(
            centerPoint.x, centerPoint.y,
            stickerData.icon,
            stickerData.id,
        )

        val bitmap = BitmapUtil.generateBitmap(stickerData.localPath) ?: return null
        val drawable = BitmapDrawable(bitmap)

        val drawableSticker = DrawableSticker(drawable)
        // This id is the only link between the drawn sticker and its model; onNoteStickerUpdate
        // depends on it.
        drawableSticker.noteStickerId = noteSticker.id
        vb.vSticker.addSticker(drawableSticker)
        return noteSticker
    }

    /**
     * Copies the given sticker through its copy constructor, so the source stays on the canvas
     * untouched and the copy is tagged with the new model's id.
     */
    fun addDrawableStickerCloned(noteSticker: NoteSticker, drawableSticker: DrawableSticker) {
        val ds = DrawableSticker(drawableSticker)
        ds.noteStickerId = noteSticker.id
        vb.vSticker.addSticker(ds)
    }

    /**
     * Creates the model and the drawn sticker from the same values. Passing textWidth 0 leaves the
     * width to TextSticker. If the cache has no typeface for tfId, the sticker keeps its default
     * font.
     */
    fun addTextSticker(content: String, textSize: Int, textColor: Int, tfId: String?): NoteSticker {
        val centerPoint = getCenterPoint()
        val noteSticker = NoteSticker.generateTextSticker(
            centerPoint.x,
            centerPoint.y,
            content,
            textColor,
            textSize,
            tfId
        )

        val typeface = TypeFaceCache.getInstance().getTypeface(tfId)
        val textSticker = generateTextSticker(
            content, textSize, textColor, 0, typeface
        )
        textSticker.noteStickerId = noteSticker.id
        vb.vSticker.addSticker(textSticker)
        // Forces a redraw so the new sticker appears without waiting for the next touch.
        vb.vSticker.invalidate()

        return noteSticker
    }

    /**
     * Applies changes only when the currently handled sticker is a TextSticker whose id matches
     * the model. In every other case the call does nothing, so edits to an unselected sticker are
     * not shown.
     */
    fun onNoteStickerUpdate(noteSticker: NoteSticker) {
        val handlingSticker = vb.vSticker.getHandlingSticker()
        if (handlingSticker == null ||
            handlingSticker.noteStickerId != noteSticker.id
            || handlingSticker !is TextSticker) return

        handlingSticker.setTextSize(noteSticker.textSize)
        handlingSticker.setTextColor(noteSticker.textColor)
        handlingSticker.setText(noteSticker.text)
        // Re-measures after the size, colour and text are set, so the bounds follow the new
        // content.
        handlingSticker.resizeText()

        TypeFaceCache.getInstance().getTypeface(noteSticker.typeFaceId)?.let {
            handlingSticker.setTypeface(it)
        }
        vb.vSticker.invalidate()
    }

    /**
     * Appends to whatever is already on the canvas and does not clear it first. Image entries get
     * the fixed sticker_image_icon drawable instead of their own bitmap. Entries of unknown type
     * make the when return null and are skipped by continue.
     */
    fun setStickerList(stickerList: List<NoteSticker>) {
        for (sticker in stickerList) {
            // stick type 1 is text, 2 is image
            val stickerView: Sticker = when(sticker.stickType) {

                NoteSticker.STICK_TYPE_TEXT -> {
                    // Passes the stored textWidth, so a saved text sticker keeps its wrap width.
                    // The width applies only when it is positive.
                    generateTextSticker(sticker.text, sticker.textSize, sticker.textColor, sticker.textWidth, TypeFaceCache.getInstance().getTypeface(sticker.typeFaceId))
                }
                NoteSticker.STICK_TYPE_IMAGE -> {
                    val drawable = ResourceUtil.getDrawable(R.drawable.sticker_image_icon)
                    DrawableSticker(drawable)
                }
                else -> null
            } ?: continue
            stickerView.noteStickerId = sticker.id
            // Stored translation, scale and rotation are set before the sticker is added, so it
            // first appears at its saved placement.
            stickerView.setTranslate(sticker.x, sticker.y)
            stickerView.setScale(sticker.scale)
            stickerView.setRotate(sticker.rotate)
            // Uses the position overload with 32, the same value a caller would pass to
            // addSticker(sticker, position).
            vb.vSticker.addSticker(stickerView, 32)
        }
        // One redraw after the loop covers all restored stickers.
        vb.vSticker.invalidate()
    }

    fun addSticker(sticker: Sticker, position: Int) {
        vb.vSticker.addSticker(sticker, position)
    }

    fun invalidateStickerLayout() {
        vb.vSticker.invalidate()
    }

    /**
     * Halves the measured size; a 990 x 1200 canvas gives (495, 600). Before the first measure
     * both values are 0, so the point is (0, 0).
     */
    private fun getCenterPoint(): Point {
        return Point(vb.vSticker.measuredWidth / 2, vb.vSticker.measuredHeight / 2)
    }


    /**
     * @param drawableResId drawable resource id
     * @param position icon position passed to [StickerOperateIcon]
     * @param action operate type passed to [StickerOperateIcon]
     */
    private fun generateOperateIcon(
        @DrawableRes drawableResId: Int,
        position: Int,
        action: Int,
        event: StickerOperateEvent
    ): StickerOperateIcon {

        // Passes the drawable, position and action straight to the constructor; the event is
        // attached afterwards.
        val operateIcon = StickerOperateIcon(
            ContextCompat.getDrawable(
                context,
                drawableResId
            ), position, action
        )
        operateIcon.setIconEvent(event)
        return operateIcon
    }

    /**
     * textWidth defaults to 0 but comes before tf, so a caller that leaves it out must name tf.
     * Every setter runs before resizeText, so the final bounds reflect the text, size, colour,
     * alignment, typeface and width together.
     */
    fun generateTextSticker(content: String, textSize: Int, textColor: Int, textWidth: Int = 0, tf: Typeface?): TextSticker {
        val textSticker = TextSticker(context)
        textSticker.setText(content)
        textSticker.setTextSize(textSize)
        textSticker.setTextColor(textColor)
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER)
        // A null typeface leaves the TextSticker's default in place.
        tf?.let {
            textSticker.setTypeface(it)
        }

        if (textWidth > 0) {
            textSticker.setTextWidth(textWidth)
        }
        textSticker.resizeText()
        return textSticker
    }

    fun setStationery(stationeryData: StationeryData) {
        // Loads the stationery icon into the background with no check, unlike the String overload
        // below.
        vb.ivStickerPageBg.loadImage(stationeryData.icon)
    }

    fun setStationery(icon: String?) {
        // A null or empty icon is ignored, which leaves the current background showing.
        if (!icon.isNullOrEmpty())
            vb.ivStickerPageBg.loadImage(icon)
    }
}
