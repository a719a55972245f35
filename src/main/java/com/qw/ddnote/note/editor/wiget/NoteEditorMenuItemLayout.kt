/*
 * Compound menu button laid out as a vertical, centered column with an icon and a label. Both are
 * configured once, at construction, from the NoteEditMenuItemStyle XML attributes.
 */
package com.qw.ddnote.note.editor.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.LayoutNoteEditorMenuItemBinding

class NoteEditorMenuItemLayout : LinearLayout {
    private val vb: LayoutNoteEditorMenuItemBinding
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // Inflated with this view as parent, so the icon and label end up inside this
        // LinearLayout.
        vb = LayoutNoteEditorMenuItemBinding.inflate(inflater, this)
        initStyle(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(context)
        vb = LayoutNoteEditorMenuItemBinding.inflate(inflater, this)
        initStyle(context, attrs, defStyleAttr)
    }
    private fun initStyle(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // The one- and two-argument constructors reach here with defStyleAttr 0, so no default
        // style attribute is consulted for them.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoteEditMenuItemStyle, defStyleAttr, 0)
        val text = typedArray.getString(R.styleable.NoteEditMenuItemStyle_menuText)
        val icon = typedArray.getResourceId(R.styleable.NoteEditMenuItemStyle_menuIcon, 0)
        val textColor = typedArray.getResourceId(R.styleable.NoteEditMenuItemStyle_menuTextColor, 0)
        typedArray.recycle()
        // A resource id of 0 means the attribute was not set, so the icon or text color from the
        // inflated layout is kept.
        if (icon != 0) {
            vb.ivMenuIcon.setImageResource(icon)
        }
        if (textColor != 0) {
            vb.tvMenuLabel.setTextColor(resources.getColorStateList(textColor))
        }
        // Set unconditionally: with no menuText attribute, getString returns null and the label
        // ends up empty.
        vb.tvMenuLabel.text = text
    }
}
