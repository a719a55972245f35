/*
 * Builds a note as one tall image and lets the user save or share it. The image is a header
 * picture, one NoteEditorLayout per page, and a footer picture, stacked in layoutSentence. Both
 * the save and share buttons pass layoutSentence to NoteShareViewModel.saveNotePhoto. mNeedShare
 * records which button was pressed, so the single result observer either opens the system share
 * sheet with the file path or shows a success toast. A null path means saving failed. The note
 * arrives in the intent built by toShareActivity, and the activity finishes without it.
 */
package com.qw.ddnote.note.share

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.dorrolia.baseui.widget.FMImageView
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.dorrolia.baseutil.toast.AppToastUtil
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.share.ShareManager
import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.ActivityNoteShareBinding
import com.qw.ddnote.note.editor.wiget.NoteEditorLayout

/// 笔记的分享，将笔记作为图片进行分享/保存
class NoteShareActivity : BaseActivity() {

    companion object {
        const val TAG = "NoteShareActivity"
        private const val KEY_NOTE = "note"

        /**
         * initData reads this extra back with getSerializableExtra under the same key, so the note
         * must go in as a Serializable NoteData.
         */
        fun toShareActivity(act: Activity, note: NoteData) {
            val intent = Intent(act, NoteShareActivity::class.java)
            intent.putExtra(KEY_NOTE, note)
            act.startActivity(intent)
        }
    }

    /**
     * Lazy, so the binding is inflated on first use, which is getAFConfigure building the content
     * layout.
     */
    private val vb: ActivityNoteShareBinding by lazy {
        ActivityNoteShareBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val mViewModel: NoteShareViewModel by lazy {
        ViewModelProvider(this).get(NoteShareViewModel::class.java)
    }

    private var mNote: NoteData? = null

    /**
     * Set just before each save request and read when a result arrives, so it reflects the last
     * button pressed.
     */
    private var mNeedShare: Boolean = false

    override fun getAFConfigure(): AFConfigure {
        val config = AFConfigure(contentLayout = vb.root)
        config.setBackgroundColor(ResourceUtil.getColor(R.color.page_color))
        return config
    }

    override fun initListener() {
        vb.ivBtnBack.setOnClickListener {
            finish()
        }
        vb.ivBtnSave.setOnClickListener {
            mNeedShare = false
            showLoading()
            mViewModel.saveNotePhoto(vb.layoutSentence)
        }
        vb.ivBtnShare.setOnClickListener {
            mNeedShare = true
            showLoading()
            mViewModel.saveNotePhoto(vb.layoutSentence)
        }
        mViewModel.mSavePhotoResult.observe(this) {
            hideLoading()
            // Null covers every failure the ViewModel reports: no size yet, no external directory,
            // a compress failure or a caught exception.
            if (it == null) {
                AppToastUtil.error(R.string.note_share_save_photo_failed)
            } else {
                if (mNeedShare) {
                    ShareManager.systemSharePicture(
                        this,
                        it,
                    )
                } else {
                    AppToastUtil.success(R.string.note_share_save_photo_success)
                }
            }
        }
    }

    override fun initData() {
        // A missing extra, or one that is not a NoteData, finishes the activity and returns before
        // any layout is built.
        mNote = (intent?.getSerializableExtra(KEY_NOTE) as? NoteData) ?: run {
            finish()
            return
        }
        /// 布局笔记样式
        val headerIv = FMImageView(this).apply {
            // With a MATCH_PARENT width and a WRAP_CONTENT height, this lets the image height
            // follow its aspect ratio.
            adjustViewBounds = true
            setImageResource(R.drawable.note_share_photo_header)
        }
        vb.layoutSentence.addView(
            headerIv, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // Each page is as wide as the real screen width.
        val realWidth = ScreenUtil.getRealWidth()
        // The 20dp vertical padding, converted to pixels, goes on the top and bottom of each page.
        val NOTE_PADDING_VERTICAL = DensityUtil.dp2px(20)
        /// 笔记各页(笔记纸 + 贴纸)
        mNote?.notePageList?.forEach { page ->
            val pageLayout = NoteEditorLayout(this).apply {
                setPageData(page)
                setStationery(mNote?.stationeryUrl)
                // 贴纸按编辑页的像素坐标摆放: 页宽为屏宽的 330/360(StickerPageLayout 定宽), 页高同比例(见 initLayoutParam)
                setPadding(0, NOTE_PADDING_VERTICAL, 0, NOTE_PADDING_VERTICAL)
            }
            // Multiplying before dividing keeps integer precision. For example, a real height of
            // 2400 px gives 2200, and 20dp at density 3 adds 120, so 2320 px in total.
            val pageHeight = ScreenUtil.getRealHeight() * 330 / 360 + NOTE_PADDING_VERTICAL * 2
            // Pages get an explicit pixel size instead of wrap_content, so layoutSentence knows
            // its full height before it is drawn into a bitmap.
            vb.layoutSentence.addView(pageLayout, LinearLayout.LayoutParams(realWidth, pageHeight))
        }

        // The footer uses the same aspect-ratio sizing as the header and closes the stack after
        // the last page.
        val footerIv = FMImageView(this).apply {
            adjustViewBounds = true
            setImageResource(R.drawable.note_share_photo_footer)
        }
        vb.layoutSentence.addView(
            footerIv, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

    }
}
