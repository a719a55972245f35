/*
 * Shows the notes of one notebook passed in the launching intent, loading them through
 * NoteListViewModel and keeping the adapter in sync with note create, update and delete events
 * from EventBus. initData reads the notebook, builds the adapter and requests the list, while the
 * observer set in initListener replaces the adapter data with each result and hides the loading
 * state. Item clicks and the create button open NoteEditActivity with the notebook id. After each
 * data change checkEmptyData switches between the empty placeholder and the list.
 */
package com.qw.ddnote.note.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.AFTitleData
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.NoteStatisticsKey
import com.qw.ddnote.note.R
import com.qw.ddnote.note.api.event.NoteDeleteEvent
import com.qw.ddnote.note.api.event.NoteUpdateEvent
import com.qw.ddnote.note.databinding.ActivityNoteListBinding
import com.qw.ddnote.note.editor.NoteEditActivity
import com.qw.ddnote.note.list.adapter.NoteListAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteListActivity : BaseActivity() {

    companion object {
        private const val TAG = "NoteListActivity"

        private const val KEY_NOTEBOOK = "notebook"

        /**
         * The notebook travels under KEY_NOTEBOOK, which initData reads back; if it is missing
         * there, the screen finishes instead of loading.
         */
        fun toNoteListActivity(act: Activity, notebookData: NotebookData) {
            val intent = Intent(act, NoteListActivity::class.java)
            intent.putExtra(KEY_NOTEBOOK, notebookData)
            act.startActivity(intent)
        }
    }

    /**
     * Inflated lazily on first use, which happens when getAFConfigure hands the root view over as
     * the content layout.
     */
    private val vb by lazy { ActivityNoteListBinding.inflate(LayoutInflater.from(this)) }
    private val mViewModel by lazy { ViewModelProvider(this).get(NoteListViewModel::class.java) }
    /**
     * Assigned only in initData when the notebook extra is present; the create button and item
     * clicks read its id.
     */
    private lateinit var mNotebook: NotebookData
    /**
     * Stays null until initData builds it, so the event handlers and checkEmptyData reach it only
     * through safe calls.
     */
    private var mAdapter: NoteListAdapter? = null

    override fun getAFConfigure(): AFConfigure {
        val afConfigure = AFConfigure(contentLayout = vb.root)
        afConfigure.setStatusBarColor(R.color.title_bar_bg)
        afConfigure.setBackgroundColor(ResourceUtil.getColor(R.color.note_edit_color))
        afConfigure.setTitleData(
            AFTitleData(
                backgroundColor = ResourceUtil.getColor(R.color.title_bar_bg),
                titleColor = ResourceUtil.getColor(R.color.title_color),
                backIconRes = R.drawable.note_list_back_icon
            )
        )

        return afConfigure
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with the unregister in onDestroy, so update and delete events
        // reach this screen for its whole lifetime.
        EventBus.getDefault().register(this)
        StatisticsUtil.onEvent(NoteStatisticsKey.NOTE_LIST_SHOW)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A missing extra, or one that is not NotebookData, makes the safe cast yield null, and the
     * elvis branch then finishes the activity.
     */
    override fun initData() {
        (intent?.getSerializableExtra(KEY_NOTEBOOK) as? NotebookData)
            ?.let {
                mNotebook = it

                mAdapter = NoteListAdapter()
                vb.mRv.adapter = mAdapter
                mAdapter?.setOnItemClickListener { adapter, view, position ->
                    mAdapter?.getItem(position)?.let {
                        StatisticsUtil.onEvent(NoteStatisticsKey.NOTE_LIST_ITEM_CLICK)
                        NoteEditActivity.toNoteEditActivity(this, mNotebook.id, it)
                    }
                }

                // The loading state started here ends in the mNoteList observer, which calls
                // hideLoading when the view model publishes a list.
                showLoading()
                mViewModel.getNoteList(it.id)
                setActivityTitle(it.name)
            }
            ?: let {
                finish()
            }
    }

    override fun initListener() {
        vb.ivBtnCreateNote.setOnClickListener {
            StatisticsUtil.onEvent(NoteStatisticsKey.NOTE_LIST_CREATE_BTN_CLICK)
            NoteEditActivity.toNoteEditActivity(this, mNotebook.id)
        }

        // Each emission replaces the whole adapter list rather than merging into it, then
        // refreshes the empty state.
        mViewModel.mNoteList.observe(this@NoteListActivity) {
            hideLoading()
            mAdapter?.setNewData(it)
            checkEmptyData()
        }
    }

    /**
     * A created note is inserted at position 0, so it shows at the top. An edited note is updated
     * in place and only its row is refreshed. The return inside the inline forEachIndexed exits
     * noteUpdate itself after the first id match. That skips the empty check below, since an edit
     * leaves the count unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noteUpdate(event: NoteUpdateEvent) {
        FMLog.debug(TAG, "notebookCreate: ${event.isCreate}")
        if (event.isCreate) {
            mAdapter?.addData(0, event.note)
        } else {
            mAdapter?.data?.forEachIndexed { index, noteData ->
                if (noteData.id == event.note.id) {
                    noteData.update(event.note)
                    mAdapter?.notifyItemChanged(index, noteData)
                    return
                }
            }
        }

        checkEmptyData()
    }

    /**
     * Removes the first note whose id matches and returns from the whole function right after that
     * removal's empty check. If no note matches, nothing is removed and the empty check below
     * still runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noteDelete(event: NoteDeleteEvent) {
        mAdapter?.data?.forEachIndexed { index, noteData ->
            if (noteData.id == event.id) {
                mAdapter?.remove(index)
                checkEmptyData()
                return
            }
        }

        checkEmptyData()
    }

    /**
     * Chooses between the empty placeholder and the list, based on how many items the adapter
     * holds.
     */
    private fun checkEmptyData() {
        if (mAdapter?.itemCount ?: 0 <= 0) {
            showEmptyLayout(
                R.drawable.app_empty_icon,
                getString(R.string.note_list_empty_tips)
            )
        } else {
            hideStatusLayout()
        }
    }
}
