/*
 * Runs the note editor screen. It reads an optional existing note and notebook id from the
 * launching intent and shows the note's pages in a ViewPager through NotePageAdapter. A bottom
 * menu opens sticker, stationery and text-sticker panels over the pages. Edits stay in the
 * adapter's page list and stationery field until save. Save and delete go through
 * NoteEditViewModel, and its LiveData results either close the screen on success or show an error
 * toast and keep it open.
 */
package com.qw.ddnote.note.editor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.dorrolia.baseutil.SoftKeyboardUtil
import com.dorrolia.baseutil.kotlinext.widget.isVisible
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.toast.AppToastUtil
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.gyf.immersionbar.ImmersionBar
import com.qw.ddnote.appbase.dialog.CommonDialog
import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.appbase.pojo.NoteSticker
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.appbase.pojo.StationeryData
import com.qw.ddnote.appbase.pojo.StickerData
import com.qw.ddnote.appbase.util.BuildConfigUtil
import com.qw.ddnote.note.NoteStatisticsKey
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.ActivityNoteEditorBinding
import com.qw.ddnote.note.editor.adapter.NotePageAdapter
import com.qw.ddnote.note.editor.dialog.IncAndDecPageDialog
import com.qw.ddnote.note.editor.wiget.EMenuType
import com.qw.ddnote.note.editor.wiget.INoteMenuListener
import com.qw.ddnote.note.editor.wiget.NoteEditorLayout
import com.qw.ddnote.note.editor.wiget.StationeryGridLayout
import com.qw.ddnote.note.editor.wiget.StickerImageGridLayout
import com.qw.ddnote.note.editor.wiget.StickerTextEditLayout
import com.qw.ddnote.note.home.NotebookListModel
import com.qw.ddnote.note.report.ResourceUserReportManager
import com.qw.ddnote.note.share.NoteShareUtil

/**
 * 便签编辑页面
 *
 */
class NoteEditActivity : BaseActivity(){

    /**
     * Inflated with no parent; its root is handed to the framework as the content layout in
     * getAFConfigure.
     */
    internal val vb by lazy {
        ActivityNoteEditorBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Holds the working copy of pages and the chosen stationery; save, share, page count and the
     * current editor layout are all read from here rather than from mNote.
     */
    internal val mNotePageAdapter = NotePageAdapter()

    override fun getAFConfigure(): AFConfigure {
        return AFConfigure(
            contentLayout = vb.root
        ).apply {
            // Candy builds get 0, which is fully transparent as an ARGB int; other builds use a
            // fixed opaque ARGB value.
            setBackgroundColor(if (BuildConfigUtil.isCandy()) 0 else 0xFFFDF2C5.toInt())
            //根布局绘制在状态栏区域
            setFitsSystemWindows(false)
            //默认状态栏颜色
            setStatusBarColor(R.color.note_edit_color)
        }
    }

    /**
     * Each back press closes at most one overlay, checked in the order sticker grid, stationery
     * grid, text editor; the activity closes only when none is visible.
     */
    override fun onBackPressed() {
        if (vb.layoutStickerGrid.isVisible()) {
            vb.layoutStickerGrid.setGone()
            resetMenuUIState()
            return
        }

        if (vb.layoutStationeryGrid.isVisible()) {
            vb.layoutStationeryGrid.setGone()
            resetMenuUIState()
            return
        }

        if (vb.layoutStickerTextEdit.isVisible()) {
            vb.layoutStickerTextEdit.setGone()
            resetMenuUIState()
            // Opening the text editor hid the menu, so closing it must show the menu again.
            vb.layoutMenu.setVisible()
            return
        }

        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        FMLog.debug(TAG, "onResume")
        // Hides the keyboard 200 ms after resume, posted on the root view; this counters
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE from initImmersionBar, which asks for the keyboard to be
        // shown.
        vb.root.postDelayed({
            SoftKeyboardUtil.hideSoftKeyboard(this@NoteEditActivity, vb.layoutMenu)
        }, 200)
    }

    private val mViewModel by lazy {
        ViewModelProvider(this)[NoteEditViewModel::class.java]
    }

    /**
     * Null means the screen is creating a new note; non-null means save updates this object.
     */
    private var mNote: NoteData? = null
    /**
     * -1 marks that no notebook is chosen yet; save will not proceed while this is negative.
     */
    private var mBookId: Long = -1L
    private var mNoteTitle: String? = null
    /**
     * Fixed once in initData, so the dialog keeps offering the notebook list even after a notebook
     * has been picked in it.
     */
    private var mNeedShowNotebookList = true
    //第一次点击保存，会有选择笔记本和输入笔记名字
    private var mIsFirstTimeSave = true

    override fun initData() {
        StatisticsUtil.onEvent(NoteStatisticsKey.NOTE_EDITOR_SHOW)
        vb.vpNotePage.adapter = mNotePageAdapter
        // The safe cast yields null for a missing or wrongly typed extra, which puts the screen in
        // create mode.
        mNote = intent?.getSerializableExtra(KEY_NOTE) as? NoteData
        mBookId = intent?.getLongExtra(KEY_BOOK_ID, -1L) ?: -1L
        mNeedShowNotebookList = mBookId < 0L
        //获取贴纸分类
        mViewModel.getStickerList()
        //获取笔记纸分类
        mViewModel.getStationeryList()
        if (mNote == null) {
            // A new note has nothing stored to delete, so the delete button is hidden.
            vb.ivBtnDelete.setGone()
            mNotePageAdapter.setPageList(emptyList())
        } else {
            vb.ivBtnDelete.setVisible()
            mNote?.let { note ->
                mNoteTitle = note.title
                mNotePageAdapter.setPageList(note.notePageList)
                mNotePageAdapter.mStationery = note.stationeryUrl
            }
        }
        // Label shows the 1-based current page over the page count, e.g. "1/3" for a fresh
        // three-page note.
        updatePageIndex()
    }

    override fun initListener() {
        vb.ivBtnBack.setOnClickListener { finish() }
        vb.ivBtnShare.setOnClickListener { // 分享编辑中的笔记(标题、笔记纸、各页)
            // Shares the unsaved on-screen state, built into a temporary NoteData, so what is
            // shared matches the editor even before saving.
            NoteShareUtil.showShareMenu(this, NoteData(title = mNoteTitle ?: "", stationeryUrl = mNotePageAdapter.mStationery)
                .apply { notePageList = mNotePageAdapter.mNotePageList })
        }
        vb.ivBtnDelete.setOnClickListener {
            StatisticsUtil.onEvent(NoteStatisticsKey.NOTE_EDITOR_DEL_BTN_CLICK)
            mNote?.let { showNoteDeleteDialog(it) }
        }

        vb.ivBtnSave.setOnClickListener {
            StatisticsUtil.onEvent(NoteStatisticsKey.NOTE_EDITOR_SAVE_BTN_CLICK)

            val notebookId = mBookId
            val title = mNoteTitle
            FMLog.debug(TAG, "id=${mBookId}, title=${title}, FirstTimeSave=${mIsFirstTimeSave}")
            // The first press always opens the dialog, even when notebook and title are already
            // known; the flag is cleared before showing it. The dialog's OK calls performClick,
            // re-entering this handler, which now saves if notebook and title are valid or reopens
            // the dialog otherwise. Example: launched with bookId 5 and an existing titled note,
            // press one opens the dialog and OK then saves.
            if (notebookId < 0  //未选择笔记本
                || title.isNullOrBlank() //标题未填写
                || mIsFirstTimeSave
            ) {
                mIsFirstTimeSave = false
                showTitleAndNotebookSelectDialog()
            } else {
                showLoading()
                // Existing note: the adapter's stationery is written into the note object, while
                // title and pages go to updateNote as arguments.
                this.mNote?.let {
                    it.stationeryUrl = mNotePageAdapter.mStationery
                    mViewModel.updateNote(it, title, mNotePageAdapter.mNotePageList)
                } ?: let {
                    // Runs when mNote is null, creating a note from the adapter's current state in
                    // the chosen notebook.
                    mViewModel.createNote(
                        bookId = notebookId,
                        title = title,
                        stationeryIcon = mNotePageAdapter.mStationery,
                        notePageList = mNotePageAdapter.mNotePageList)
                }
            }
        }

        mNotePageAdapter.mNoteEditListener = object : NoteEditorLayout.INoteEditListener {
            // Tapping a text sticker hides the menu and opens the text editor on that sticker; the
            // edited result returns through onNoteStickerUpdate below.
            override fun onTextStickerEdit(noteSticker: NoteSticker) {
                StatisticsUtil.onEvent(NoteStatisticsKey.NOTE_EDITOR_TEXT_STICKER_EDIT)
                vb.layoutMenu.setGone()
                vb.layoutStickerTextEdit.editTextSticker(noteSticker)
            }
        }

        vb.vpNotePage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Only selection matters here: it refreshes the page label.
            override fun onPageSelected(position: Int) {
                StatisticsUtil.onEvent(NoteStatisticsKey.NOTE_EDITOR_PAGE_SELECTED)
                updatePageIndex()
                FMLog.debug(TAG, "onPageSelected: $position")
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        vb.layoutStickerGrid.mStickerListener = object : StickerImageGridLayout.IStickerGridListener {
            override fun onStickerSelect(stickerData: StickerData) {
                StatisticsUtil.onEvent(NoteStatisticsKey.NOTE_EDITOR_STICKER_SELECTED, stickerData.id.toString())
                vb.layoutStickerGrid.setGone()
                // Adds to the page currently shown; if no editor layout is found for it, nothing
                // is added, but the usage report below is still sent.
                getCurrEditorLayout()?.addImageSticker(stickerData)
                resetMenuUIState()

                ResourceUserReportManager.resourceReport(stickerData.id, stickerData.category, ResourceUserReportManager.RES_TYPE_STICKER)
            }
            override fun onOutsideClick() {
                resetMenuUIState()
            }
        }
        vb.layoutStationeryGrid.mStationeryListener = object : StationeryGridLayout.IStationeryGridListener {
            override fun onStationerySelect(stationeryData: StationeryData) {
                StatisticsUtil.onEvent(NoteStatisticsKey.NOTE_EDITOR_STATIONERY_SELECTED,
                    stationeryData.id.toString())
                vb.layoutStationeryGrid.setGone()
                // Stores the icon, which save and share read, and applies the stationery to the
                // pages.
                mNotePageAdapter.mStationery = stationeryData.icon
                mNotePageAdapter.setStationery(stationeryData)
                resetMenuUIState()

                ResourceUserReportManager.resourceReport(stationeryData.id, stationeryData.category, ResourceUserReportManager.RES_TYPE_STATIONERY)
            }

            override fun onOutsideClick() {
                resetMenuUIState()
            }
        }
        vb.layoutStickerTextEdit.mListener = object : StickerTextEditLayout.IStickerTextEditListener {
            // Every exit from the text editor shows the menu again, since opening the editor hid
            // it.
            override fun onTextInput(content: String, textSize: Int, textColor: Int, tfId: String?) {
                resetMenuUIState()
                vb.layoutMenu.setVisible()
                getCurrEditorLayout()?.addTextSticker(content, textSize, textColor, tfId)
            }

            override fun onOutsideClick() {
                resetMenuUIState()
                vb.layoutMenu.setVisible()
            }

            override fun onNoteStickerUpdate(noteSticker: NoteSticker) {
                getCurrEditorLayout()?.onNoteStickerUpdate(noteSticker)
                resetMenuUIState()
                vb.layoutMenu.setVisible()
            }
        }

        mViewModel.mStickerCategoryList.observe(this) { stickerList ->
            vb.layoutStickerGrid.setStickerData(stickerList)
        }

        mViewModel.mStationeryCategoryList.observe(this) { stationeryList ->
            vb.layoutStationeryGrid.setStationeryData(stationeryList)
        }

        // Create and update share this result; mNote decides which message. Success closes the
        // screen, while failure keeps it open with edits intact so the user can retry.
        mViewModel.mNoteCreateResult.observe(this) { result ->
            hideLoading()
            if (result) {
                if (mNote != null) {
                    AppToastUtil.success(R.string.note_edit_update_note_success_tips)
                } else {
                    AppToastUtil.success(R.string.note_edit_create_note_success_tips)
                }
                finish()
            } else {
                if (mNote != null) {
                    AppToastUtil.error(R.string.note_edit_update_note_failed_tips)
                } else {
                    AppToastUtil.error(R.string.note_edit_create_note_failed_tips)
                }
            }
        }
        mViewModel.mNoteDeleteResult.observe(this) { result ->
            hideLoading()
            if (result) {
                AppToastUtil.success(R.string.note_edit_delete_note_success_tips)
                finish()
            } else {
                AppToastUtil.error(R.string.note_edit_delete_note_failed_tips)
            }
        }

        vb.layoutMenu.mMenuListener = object : INoteMenuListener {
            override fun onMenuClick(menu: EMenuType) {
                if (menu == EMenuType.PAGE) {
                    // Passes whether there is more than one page, e.g. false for a single-page
                    // note; the add/remove actions come from incAndDecPageListener.
                    IncAndDecPageDialog(
                        this@NoteEditActivity,
                        mNotePageAdapter.count > 1,
                        incAndDecPageListener(this@NoteEditActivity)
                    ).show()
                } else {
                    // All three panels are hidden first so at most one is open, then the chosen
                    // one is shown; TEXT also hides the menu while its editor is up.
                    vb.layoutStickerGrid.setGone()
                    vb.layoutStickerTextEdit.setGone()
                    vb.layoutStationeryGrid.setGone()
                    when (menu) {
                        EMenuType.STICKER -> {
                            vb.layoutStickerGrid.setVisible()
                        }

                        EMenuType.TEXT -> {
                            vb.layoutMenu.setGone()
                            vb.layoutStickerTextEdit.show()
                        }

                        EMenuType.STATIONERY -> {
                            vb.layoutStationeryGrid.setVisible()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun showTitleAndNotebookSelectDialog() {
        // Prefills the current notebook id and title and passes the notebook list held in
        // NotebookListModel.
        NameAndNotebookSelectDialog(
            this,
            mNeedShowNotebookList,
            mBookId,
            mNoteTitle,
            NotebookListModel.mNotebookList,
            object : NameAndNotebookSelectDialog.IDialogListener {
                override fun onOkButtonClick(
                    dialog: Dialog,
                    name: String,
                    notebookData: NotebookData?
                ) {
                    mNoteTitle = name
                    // The notebook id changes only when the dialog returns one; null keeps the
                    // previous id.
                    notebookData?.let { mBookId = it.id }
                    dialog.dismiss()
                    // Re-runs the save handler; mIsFirstTimeSave is already false, so with valid
                    // values it saves instead of reopening the dialog.
                    vb.ivBtnSave.performClick()
                }
            }).show()
    }

    private fun resetMenuUIState() {
        vb.layoutMenu.resetMenuUIState()
    }

    private fun showNoteDeleteDialog(note: NoteData) {
        CommonDialog(
            this,
            getString(R.string.note_delete_dialog_message),
            object : CommonDialog.ICommonDialogListener{
                override fun onCancelButtonClick(dialog: Dialog) {
                    dialog.dismiss()
                }
                override fun onOkButtonClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Loading stays up until the mNoteDeleteResult observer hides it.
                    showLoading()
                    mViewModel.deleteNote(note)
                }
            }).show()
    }

    internal fun showDeletePageConfirmDialog(currIndex: Int) {
        CommonDialog(
            this,
            "当前页有内容，是否确认删除？",
            object : CommonDialog.ICommonDialogListener {
                override fun onCancelButtonClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onOkButtonClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Removes the page at the index given by the caller, then refreshes the label
                    // so the count stays in step.
                    mNotePageAdapter.decPage(currIndex)
                    updatePageIndex()
                }
            }).show()
    }

    /**
     * May return null; every caller here uses a safe call on the result.
     */
    internal fun getCurrEditorLayout() =
        mNotePageAdapter.getCurrNoteEditorLayout(vb.vpNotePage.currentItem)

    internal fun updatePageIndex() {
        vb.tvPageIndex.text = "${vb.vpNotePage.currentItem + 1}/${mNotePageAdapter.count}"
    }

    override fun initImmersionBar(bar: ImmersionBar) {
        // Resize lets the layout shrink above the keyboard; the always-visible state is why
        // onResume hides the keyboard again.
        bar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    companion object {
        private const val TAG = "NoteEditActivity"
        private const val KEY_BOOK_ID = "book_id"
        private const val KEY_NOTE = "note"

        /**
         * @param bookId 笔记本id，bookId<0即没有选择笔记本，编辑页面需要给选择笔记本。
         */
        fun toNoteEditActivity(act: Activity, bookId: Long = -1L, noteData: NoteData? = null) {
            val intent = Intent(act, NoteEditActivity::class.java)
            // A null noteData opens the screen in create mode; the default bookId of -1 makes save
            // ask for a notebook.
            intent.putExtra(KEY_NOTE, noteData)
            intent.putExtra(KEY_BOOK_ID, bookId)
            act.startActivity(intent)
        }
    }

}
