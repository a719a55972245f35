/*
 * A custom view that places a notebook cover image, a title and a VIP tag inside a
 * ConstraintLayout. Callers fill it through the three setters, in any order. The cover starts as
 * the default cover shape, and the same drawable is also passed to every image load.
 */
package com.qw.ddnote.note.notebookcreate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.framework.base.imageloader.loadImage
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.LayoutNotebookCreateCoverBinding

class NotebookCreateCoverLayout : ConstraintLayout {
    
    /**
     * Inflated with this view as the parent, so the child views are attached while the property
     * initializes. This runs after the super constructor and before the init block.
     */
    private val vb = LayoutNotebookCreateCoverBinding.inflate(LayoutInflater.from(context), this)
    
    init {
        // The default shape stays in place until setCover is called.
        vb.ivCover.setImageResource(R.drawable.shape_notebook_cover_default_bg)
    }
    
    constructor(context: Context) : super(context)
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )
    
    
    fun setTitle(title: String) {
        vb.tvTitle.text = title
    }
    
    
    fun setCover(cover: String) {
        // The default cover drawable goes to loadImage as its second argument, next to the cover
        // string.
        vb.ivCover.loadImage(cover, R.drawable.shape_notebook_cover_default_bg)
    }
    
    fun setVipTag(vip: Boolean) {
        vb.ivVipTag.setVisible(vip)
    }
    
}
