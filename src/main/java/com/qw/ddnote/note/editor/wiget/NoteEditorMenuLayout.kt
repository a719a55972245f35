/*
 * Horizontal editor menu in which sticker, text and stationery act as mutually exclusive toggles,
 * while page is a plain action button. Each toggle click snapshots mCurrMenu and clears every
 * selection through resetMenuUIState. It then either closes the menu that was already open or
 * selects itself, and reports the result to mMenuListener. mCurrMenu and the views' selected flags
 * are shared state that the handlers keep in step.
 */
package com.qw.ddnote.note.editor.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.qw.ddnote.note.databinding.LayoutNoteEditorMenuBinding

class NoteEditorMenuLayout : LinearLayout {
    constructor(context: Context?) : super(context) {
        val inflater = LayoutInflater.from(this.context)
        vb = LayoutNoteEditorMenuBinding.inflate(inflater, this)
        orientation = HORIZONTAL
        initListener()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(this.context)
        vb = LayoutNoteEditorMenuBinding.inflate(inflater, this)
        orientation = HORIZONTAL
        initListener()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(this.context)
        vb = LayoutNoteEditorMenuBinding.inflate(inflater, this)
        orientation = HORIZONTAL
        initListener()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(this.context)
        vb = LayoutNoteEditorMenuBinding.inflate(inflater, this)
        orientation = HORIZONTAL
        initListener()
    }

    /**
     * The toggle currently open, or null when none is; the page button never sets it.
     */
    private var mCurrMenu: EMenuType? = null
    /**
     * Optional; when it is null, clicks still update the selection and mCurrMenu, but nothing is
     * notified.
     */
    var mMenuListener: INoteMenuListener? = null
    private val vb: LayoutNoteEditorMenuBinding

    /**
     * Example: with sticker open, tapping text reports TEXT and moves the selection; tapping text
     * again reports NONE and leaves nothing selected.
     */
    private fun initListener() {
        vb.layoutMenuSticker.setOnClickListener {
            // remember the open menu before reset clears it, so a second tap closes it
            val lastMenu = mCurrMenu
            resetMenuUIState()
            if (lastMenu == EMenuType.STICKER) {
                mCurrMenu = null
                mMenuListener?.onMenuClick(EMenuType.NONE)
            } else {
                vb.layoutMenuSticker.isSelected = true
                mCurrMenu = EMenuType.STICKER
                mMenuListener?.onMenuClick(EMenuType.STICKER)
            }
        }
        vb.layoutMenuText.setOnClickListener {
            val lastMenu = mCurrMenu
            resetMenuUIState()
            if (lastMenu == EMenuType.TEXT) {
                mCurrMenu = null
                mMenuListener?.onMenuClick(EMenuType.NONE)
            } else {
                vb.layoutMenuText.isSelected = true
                mCurrMenu = EMenuType.TEXT
                mMenuListener?.onMenuClick(EMenuType.TEXT)
            }
        }
        vb.layoutMenuStationery.setOnClickListener {
            val lastMenu = mCurrMenu
            resetMenuUIState()
            if (lastMenu == EMenuType.STATIONERY) {
                mCurrMenu = null
                mMenuListener?.onMenuClick(EMenuType.NONE)
            } else {
                vb.layoutMenuStationery.isSelected = true
                mCurrMenu = EMenuType.STATIONERY
                mMenuListener?.onMenuClick(EMenuType.STATIONERY)
            }
        }
        // Page neither toggles nor clears the current selection, so an open menu stays
        // highlighted.
        vb.layoutMenuPage.setOnClickListener {
            mMenuListener?.onMenuClick(EMenuType.PAGE)
        }
    }

    /**
     * When called from outside, this clears the highlight and mCurrMenu without notifying the
     * listener. The next tap on the former menu therefore opens it rather than closing it.
     */
    fun resetMenuUIState() {
        vb.layoutMenuSticker.isSelected = false
        vb.layoutMenuText.isSelected = false
        vb.layoutMenuStationery.isSelected = false
        mCurrMenu = null
    }
}
