/*
 * A full-width text editor overlay for note stickers: a vertical, bottom-aligned layout that holds
 * an input field and a sticker menu bar. show() resets the editor for new text, and
 * editTextSticker() loads an existing sticker and switches to edit mode. Menu callbacks change the
 * size, typeface and color held in the mCurr* fields. The OK button passes those values to
 * inputOrUpdateText(), which either reports new text or writes them into the edited sticker and
 * reports the update. onLayout() treats a change in the view's own height as the soft keyboard
 * opening or closing and tells the menu.
 */
package com.qw.ddnote.note.editor.wiget

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.dorrolia.baseutil.SoftKeyboardUtil
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setSelectionEnd
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.log.FMLog
import com.qw.ddnote.appbase.pojo.NoteSticker
import com.qw.ddnote.note.common.TypeFaceCache
import com.qw.ddnote.note.databinding.LayoutNoteEditorTextInputBinding
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

class StickerTextEditLayout : LinearLayout {
    companion object {
        private const val TAG = "StickerTextEditLayout"
        /**
         * Default size in sp, because setTextSize() below passes it to
         * TextView.setTextSize(float), which reads its argument as scaled pixels.
         */
        private const val DEFAULT_TEXT_SIZE = 14
        /**
         * Opaque black as ARGB. The literal is a Long because it exceeds Int.MAX_VALUE, so toInt()
         * keeps the same 32 bits as a negative Int.
         */
        private const val DEFAULT_TEXT_COLOR = 0xff000000.toInt()
    }

    /**
     * Only one of the first two callbacks fires per OK press: onTextInput when no sticker is being
     * edited, onNoteStickerUpdate when one is.
     */
    interface IStickerTextEditListener {
        fun onNoteStickerUpdate(noteSticker: NoteSticker)
        fun onTextInput(content: String, textSize: Int, textColor: Int, tfId: String?)
        fun onOutsideClick()
    }

    /**
     * Every call goes through ?., so while this is null, confirm and outside-click events are
     * dropped without error.
     */
    var mListener: IStickerTextEditListener? = null

    private val vb: LayoutNoteEditorTextInputBinding
    private var mCurrTextSize: Int = DEFAULT_TEXT_SIZE
    private var mCurrTextColor: Int = DEFAULT_TEXT_COLOR
    private var mCurrTfId: String? = null
    /**
     * A non-null value marks edit mode and picks the branch in inputOrUpdateText(). show() clears
     * it, and editTextSticker() sets it.
     */
    private var mEditingNoteSticker: NoteSticker? = null

    /**
     * Zero means no layout pass has happened yet, so the first pass only records the height and
     * reports no keyboard change.
     */
    private var mLastHeight = 0

    /**
     * All four constructors repeat the same setup, so a change to the wiring has to be made in
     * each of them.
     */
    constructor(context: Context) : super(context) {
        vb = LayoutNoteEditorTextInputBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        this.gravity = Gravity.BOTTOM
        // Fires only for taps that land on this layout and are not consumed by a child, which is
        // the empty area around the input and menu. The text is discarded without calling either
        // input callback.
        this.setOnClickListener {
            setGone()
            SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
            mListener?.onOutsideClick()
        }

        vb.layoutStickerTextMenu.mListener = object : StickerTextMenuLayout.IMenuLayoutListener {
            override fun onMenuKeyboardClick(isSelect: Boolean) {
                // Toggles the keyboard. The menu's isSelect flag is ignored, and the current
                // keyboard state decides the action.
                if (SoftKeyboardUtil.isKeyboardShow(context)) {
                    SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                } else {
                    SoftKeyboardUtil.showSoftKeyboard(context, vb.etTextInput)
                }
            }

            override fun onMenuTypefaceClick(isSelect: Boolean) {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
            }

            override fun onTypefaceSelected(tfId: String) {
                mCurrTfId = tfId
                // The id is stored even when the cache returns no typeface. In that case the field
                // keeps its old font while the id that gets reported is the new one.
                TypeFaceCache.getInstance().getTypeface(tfId)?.let {
                    vb.etTextInput.typeface = it
                }
            }

            override fun onMenuColorClick(isSelect: Boolean) {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                showCustomColorPickerDialog()
            }

            override fun onButtonIncClick() {
                // Pre-increment updates the field before it is passed on, so 14 becomes 15 in
                // both. There is no upper or lower bound, so repeated decrements can reach zero or
                // negative sizes.
                setTextSize(++mCurrTextSize)
            }

            override fun onButtonDecClick() {
                setTextSize(--mCurrTextSize)
            }

            // The keyboard is hidden first, then the listener receives the values, then the
            // overlay is hidden.
            override fun onButtonOKClick() {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                inputOrUpdateText()
                setGone()
            }

        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vb = LayoutNoteEditorTextInputBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        this.gravity = Gravity.BOTTOM
        this.setOnClickListener {
            setGone()
            SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
            mListener?.onOutsideClick()
        }

        vb.layoutStickerTextMenu.mListener = object : StickerTextMenuLayout.IMenuLayoutListener {
            override fun onMenuKeyboardClick(isSelect: Boolean) {
                if (SoftKeyboardUtil.isKeyboardShow(context)) {
                    SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                } else {
                    SoftKeyboardUtil.showSoftKeyboard(context, vb.etTextInput)
                }
            }

            override fun onMenuTypefaceClick(isSelect: Boolean) {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
            }

            override fun onTypefaceSelected(tfId: String) {
                mCurrTfId = tfId
                TypeFaceCache.getInstance().getTypeface(tfId)?.let {
                    vb.etTextInput.typeface = it
                }
            }

            override fun onMenuColorClick(isSelect: Boolean) {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                showCustomColorPickerDialog()
            }

            override fun onButtonIncClick() {
                setTextSize(++mCurrTextSize)
            }

            override fun onButtonDecClick() {
                setTextSize(--mCurrTextSize)
            }

            override fun onButtonOKClick() {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                inputOrUpdateText()
                setGone()
            }

        }
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        vb = LayoutNoteEditorTextInputBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        this.gravity = Gravity.BOTTOM
        this.setOnClickListener {
            setGone()
            SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
            mListener?.onOutsideClick()
        }

        vb.layoutStickerTextMenu.mListener = object : StickerTextMenuLayout.IMenuLayoutListener {
            override fun onMenuKeyboardClick(isSelect: Boolean) {
                if (SoftKeyboardUtil.isKeyboardShow(context)) {
                    SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                } else {
                    SoftKeyboardUtil.showSoftKeyboard(context, vb.etTextInput)
                }
            }

            override fun onMenuTypefaceClick(isSelect: Boolean) {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
            }

            override fun onTypefaceSelected(tfId: String) {
                mCurrTfId = tfId
                TypeFaceCache.getInstance().getTypeface(tfId)?.let {
                    vb.etTextInput.typeface = it
                }
            }

            override fun onMenuColorClick(isSelect: Boolean) {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                showCustomColorPickerDialog()
            }

            override fun onButtonIncClick() {
                setTextSize(++mCurrTextSize)
            }

            override fun onButtonDecClick() {
                setTextSize(--mCurrTextSize)
            }

            override fun onButtonOKClick() {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                inputOrUpdateText()
                setGone()
            }

        }
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, which is why this
     * constructor is limited to that level.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        vb = LayoutNoteEditorTextInputBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        this.gravity = Gravity.BOTTOM
        this.setOnClickListener {
            setGone()
            SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
            mListener?.onOutsideClick()
        }

        vb.layoutStickerTextMenu.mListener = object : StickerTextMenuLayout.IMenuLayoutListener {
            override fun onMenuKeyboardClick(isSelect: Boolean) {
                if (SoftKeyboardUtil.isKeyboardShow(context)) {
                    SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                } else {
                    SoftKeyboardUtil.showSoftKeyboard(context, vb.etTextInput)
                }
            }

            override fun onMenuTypefaceClick(isSelect: Boolean) {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
            }

            override fun onTypefaceSelected(tfId: String) {
                mCurrTfId = tfId
                TypeFaceCache.getInstance().getTypeface(tfId)?.let {
                    vb.etTextInput.typeface = it
                }
            }

            override fun onMenuColorClick(isSelect: Boolean) {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                showCustomColorPickerDialog()
            }

            override fun onButtonIncClick() {
                setTextSize(++mCurrTextSize)
            }

            override fun onButtonDecClick() {
                setTextSize(--mCurrTextSize)
            }

            override fun onButtonOKClick() {
                SoftKeyboardUtil.hideSoftKeyboard(context, vb.etTextInput)
                inputOrUpdateText()
                setGone()
            }

        }
    }

    /**
     * Reads the current text and the mCurr* values at confirm time, so any size, color or font
     * change made since show() is included.
     */
    private fun inputOrUpdateText() {
        if (mEditingNoteSticker == null) {
            mListener?.onTextInput(vb.etTextInput.text.toString(), mCurrTextSize, mCurrTextColor, mCurrTfId)
        } else {
            // Edits the caller's sticker object in place, so the instance passed to
            // onNoteStickerUpdate is the same one given to editTextSticker().
            mEditingNoteSticker?.text = vb.etTextInput.text.toString()
            mEditingNoteSticker?.textSize = mCurrTextSize
            mEditingNoteSticker?.textColor = mCurrTextColor
            mEditingNoteSticker?.typeFaceId = mCurrTfId
            mListener?.onNoteStickerUpdate(mEditingNoteSticker!!)
        }
    }

    /**
     * Infers the keyboard state from this view's height between layout passes. For example, a drop
     * from 1800 to 1000 reports shown, and a rise back to 1800 reports hidden. This depends on the
     * window resizing when the keyboard appears.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val height = b - t
        // Equal heights and the first pass are skipped, so layouts that do not change the height
        // send no duplicate notifications.
        if (mLastHeight != 0 && mLastHeight != height) {//高度变化
            if (mLastHeight > height) {
                //keyboard show
                FMLog.debug(TAG, "keyboard show")
                vb.layoutStickerTextMenu.onKeyboardStateChange(true)
            } else {
                //keyboard hide
                FMLog.debug(TAG, "keyboard hide")
                vb.layoutStickerTextMenu.onKeyboardStateChange(false)
            }
        }
        // Updated on every pass, so each comparison is against the immediately previous height.
        mLastHeight = height
        FMLog.debug(TAG, "onLayout height=$height")
    }

    /**
     * show() sets mEditingNoteSticker to null, so the assignment must come after it. Reversing the
     * two lines would make OK report new text instead of an update.
     */
    fun editTextSticker(noteSticker: NoteSticker) {
        show(noteSticker.text, noteSticker.textSize, noteSticker.textColor, noteSticker.typeFaceId)
        mEditingNoteSticker = noteSticker

    }

    /**
     * With no arguments, this opens an empty editor at 14 sp in black with no typeface id, in
     * new-text mode.
     */
    fun show(
        content: String = "",
        textSize: Int = DEFAULT_TEXT_SIZE,
        textColor: Int = DEFAULT_TEXT_COLOR,
        tfId: String? = null,
    ) {

        setVisible()
        mEditingNoteSticker = null
        mCurrTfId = tfId
        mCurrTextSize = textSize
        mCurrTextColor = textColor
        setTextSize(textSize)
        setTextColor(textColor)
        // The keyboard is requested before focus and text are set, and the menu is shown at the
        // same time, so the overlay opens ready for typing.
        SoftKeyboardUtil.showSoftKeyboard(context, vb.etTextInput)
        vb.layoutStickerTextMenu.show()
        vb.etTextInput.requestFocus()
        // setText() runs after the size and color are applied, and the cursor is then moved to the
        // end so that typing appends to existing sticker text.
        vb.etTextInput.setText(content)
        vb.etTextInput.setSelectionEnd()

        // Unlike onTypefaceSelected(), this assigns the cache result even when it is null, so a
        // missing or null id replaces any font left over from earlier editing.
        vb.etTextInput.typeface = TypeFaceCache.getInstance().getTypeface(tfId)
    }

    /**
     * Keeps the input field and the menu's size display in step. The caller is responsible for
     * updating mCurrTextSize.
     */
    private fun setTextSize(size: Int) {
        vb.etTextInput.textSize = size.toFloat()
        vb.layoutStickerTextMenu.setTextSize(size)
    }

    /**
     * Changes only the field's color. The callers set mCurrTextColor themselves.
     */
    private fun setTextColor(color: Int) {
        vb.etTextInput.setTextColor(color)

    }

    /**
     * The confirm button stores the picked ARGB color and applies it to the input, while cancel
     * only closes the dialog and keeps the previous color.
     */
    private fun showCustomColorPickerDialog() {
        val builder: ColorPickerDialog.Builder =
            ColorPickerDialog.Builder(this.context)
                .setPositiveButton("确认", object : ColorEnvelopeListener {
                    override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
                        mCurrTextColor = envelope.color
                        this@StickerTextEditLayout.setTextColor(mCurrTextColor)
                    }
                })
                .setNegativeButton("取消") { dialogInterface, _ -> dialogInterface.dismiss() }
        // The buttons are styled only after show(), because an AlertDialog returns no buttons from
        // getButton() until it has been shown.
        val dialog = builder.show()
        //设置字体大小及颜色
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(0xFF333333.toInt())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).textSize = 18f
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(0xFF333333.toInt())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).textSize = 18f
        //设置默认选择颜色
        builder.colorPickerView.setInitialColor(mCurrTextColor)
    }
}
