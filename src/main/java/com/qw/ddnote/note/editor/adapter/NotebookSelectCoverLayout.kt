/*
 * A notebook cover card: the view binding inflates its layout into this ConstraintLayout when it
 * is constructed, and the three setters fill in the title, the cover image and the check mark.
 */
package com.qw.ddnote.note.editor.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrolia.framework.base.imageloader.loadImage
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.AdapterNotebookSelectItemBinding

class NotebookSelectCoverLayout : ConstraintLayout {
    /**
     * Inflated with this as parent, so the child views are attached during construction, whichever
     * constructor runs.
     */
    private val vb = AdapterNotebookSelectItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    fun setTitle(title: String) {
        vb.tvTitle.text = title
    }

    /**
     * The default cover shape is passed as the placeholder for the image load.
     */
    fun setCover(cover: String) {
        vb.ivCover.loadImage(
            url = cover,
            placeholder = R.drawable.shape_notebook_cover_default_bg
        )
    }

    /**
     * Switches between the checked and unchecked icons, with no other state kept.
     */
    fun setBookSelected(isSelect: Boolean) {
        if (isSelect) {
            vb.ivNotebookCheck.setImageResource(R.drawable.note_name_and_notebook_select_icon_checked)
        } else {
            vb.ivNotebookCheck.setImageResource(R.drawable.note_name_and_notebook_select_icon_unchecked)
        }
    }
}
