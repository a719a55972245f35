/*
 * Shows one notebook tile on the home screen: every constructor inflates the cover layout into
 * this view and sets the default cover shape, so the tile has a cover before any data arrives.
 * setNotebookData then switches the tile between two looks based on isAdd. A "create notebook"
 * tile shows the create label and a create background, and hides the title, count, settings icon
 * and title background. A regular tile shows those views and fills them from the notebook.
 */
package com.qw.ddnote.note.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.framework.base.imageloader.loadImage
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.LayoutNotebookHomeCoverBinding

class NotebookHomeCoverLayout : ConstraintLayout {
    private val vb: LayoutNotebookHomeCoverBinding
    private var mNotebook: NotebookData? = null

    constructor(context: Context) : super(context) {
        val layoutInflater = LayoutInflater.from(context)
        vb = LayoutNotebookHomeCoverBinding.inflate(layoutInflater, this)
        vb.ivCover.setImageResource(R.drawable.shape_notebook_cover_default_bg)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater = LayoutInflater.from(context)
        vb = LayoutNotebookHomeCoverBinding.inflate(layoutInflater, this)
        vb.ivCover.setImageResource(R.drawable.shape_notebook_cover_default_bg)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val layoutInflater = LayoutInflater.from(context)
        vb = LayoutNotebookHomeCoverBinding.inflate(layoutInflater, this)
        vb.ivCover.setImageResource(R.drawable.shape_notebook_cover_default_bg)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        val layoutInflater = LayoutInflater.from(context)
        vb = LayoutNotebookHomeCoverBinding.inflate(layoutInflater, this)
        vb.ivCover.setImageResource(R.drawable.shape_notebook_cover_default_bg)
    }

    /**
     * Each branch sets every view's visibility in both directions, so one instance can move from a
     * create tile to a regular tile (or back) and still look right. The last notebook passed in is
     * kept in mNotebook.
     */
    fun setNotebookData(notebook: NotebookData) {
        mNotebook = notebook
        vb.tvTitle.text = notebook.name
        // This looks the label up by id rather than through the binding, and shows or hides it
        // according to isAdd.
        findViewById<View>(R.id.tvCreateNotebook).setVisible(notebook.isAdd)
        if (notebook.isAdd) {
            vb.tvTitle.setGone()
            vb.tvNum.setGone()
            vb.ivSetting.setGone()
            vb.vTitleBg.setGone()
            vb.ivCover.setImageResource(R.drawable.notebook_home_item_create_bg)
        } else {
            vb.tvTitle.setVisible()
            vb.tvNum.setVisible()
            vb.ivSetting.setVisible()
            vb.vTitleBg.setVisible()
            // The second argument is the same default cover shape the constructors set.
            vb.ivCover.loadImage(notebook.cover, R.drawable.shape_notebook_cover_default_bg)
            vb.tvTitle.text = notebook.name
            // The count is put inside the fixed text, so noteNum 12 gives "共12篇".
            vb.tvNum.text = "共${notebook.noteNum}篇"
        }
    }
}
