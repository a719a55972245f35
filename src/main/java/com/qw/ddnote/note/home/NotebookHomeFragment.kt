/*
 * Shows the user's notebooks in a grid loaded through NotebookHomeViewModel, and opens the create,
 * note-list and edit screens from item taps. The view model's two LiveData results drive the list:
 * a failed load shows a retry layout, and a delete result removes the row with the returned id.
 * EventBus events keep individual rows current without a reload, except that a created notebook
 * triggers a full refetch. Registration lasts from onCreate to onDestroy. Tapping the settings
 * icon opens an edit dialog, and deleting goes through a confirmation dialog before the view model
 * is called.
 */
package com.qw.ddnote.note.home

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.toast.AppToastUtil
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.fragment.LazyFragment
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.qw.ddnote.appbase.dialog.CommonDialog
import com.qw.ddnote.appbase.event.UserUpdateSuccess
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.appbase.util.BuildConfigUtil
import com.qw.ddnote.note.NoteStatisticsKey
import com.qw.ddnote.note.R
import com.qw.ddnote.note.api.event.NoteDeleteEvent
import com.qw.ddnote.note.api.event.NoteUpdateEvent
import com.qw.ddnote.note.api.event.NotebookUpdateEvent
import com.qw.ddnote.note.databinding.FragmentNotebookHomeBinding
import com.qw.ddnote.note.home.adapter.NotebookListAdapter
import com.qw.ddnote.note.list.NoteListActivity
import com.qw.ddnote.note.notebookcreate.NotebookCreateActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotebookHomeFragment : LazyFragment() {

    /**
     * Lazy, so getAFConfigure and lazyLoad share one binding, inflated from the activity's
     * inflater with no parent.
     */
    private val vb by lazy {
        FragmentNotebookHomeBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    /**
     * Null until lazyLoad runs, so the row-updating event handlers do nothing through their safe
     * calls before then.
     */
    private var mAdapter: NotebookListAdapter? = null

    private val mViewModel by lazy {
        ViewModelProvider(this).get(NotebookHomeViewModel::class.java)
    }

    override fun getAFConfigure(): AFConfigure {
        return AFConfigure(
                contentLayout = vb.root
        ).apply {
            backgroundColor = Color.TRANSPARENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * One-time setup: adapter, grid, listeners, then the first load. The loading state stays until
     * the list observer fires.
     */
    override fun lazyLoad() {
        mAdapter = NotebookListAdapter()
        vb.mRv.adapter = mAdapter
        // Candy builds use two columns, all others three.
        val spanCount = if (BuildConfigUtil.isCandy()) 2 else 3
        vb.mRv.layoutManager = GridLayoutManager(requireContext(), spanCount)
        initListener()
        showLoading()

        vb.layoutProfile.setVisible(BuildConfigUtil.isCandy())
        // Fm builds push the list down by 50dp. The margin is set only when the list's layout
        // params are ConstraintLayout params.
        if (BuildConfigUtil.isFm()) {
            val layoutParams = vb.mRv.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.topMargin = DensityUtil.dp2px(50)
                vb.mRv.layoutParams = layoutParams
            }
        }
        mViewModel.getNotebookList()
    }

    private fun initListener() {

        // Only taps on the settings icon are handled; other child views are ignored.
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            val data = mAdapter?.getItem(position)
            if (data != null) {
                if (view.id == R.id.ivSetting) {
                    showNotebookEditDialog(data)
                    StatisticsUtil.onEvent(NoteStatisticsKey.NOTEBOOK_LIST_SETTING_CLICK)
                }
            }
        }

        mAdapter?.setOnItemClickListener { _, _, position ->
            val data = mAdapter?.getItem(position)
            if (data != null) {
                // An item flagged isAdd is the create tile, not a stored notebook, so it opens an
                // empty create screen.
                if (data.isAdd) {
                    NotebookCreateActivity.toNoteBookCreate(requireActivity())
                    StatisticsUtil.onEvent(NoteStatisticsKey.NOTEBOOK_LIST_CREATE_CLICK)
                } else {
                    StatisticsUtil.onEvent(NoteStatisticsKey.NOTEBOOK_LIST_ITEM_CLICK)
                    NoteListActivity.toNoteListActivity(requireActivity(), data)
                }
            }
        }

        mViewModel.mLdNotebookList.observe(this) {
            hideLoading()
            // Null means the load failed.
            if (it == null) {
                // The error layout appears only when nothing is shown yet; a null adapter counts
                // as zero items. If rows are already visible, a failed refresh leaves them in
                // place. Retry shows loading again and refetches.
                if (mAdapter?.itemCount ?: 0 <= 0) {
                    showErrorLayout(
                            R.drawable.app_status_error_icon,
                            getString(R.string.data_load_failed_and_retry_tips),
                            getString(R.string.click_to_retry)) {
                        showLoading()
                        mViewModel.getNotebookList()
                    }
                }
            } else {
                hideStatusLayout()
                mAdapter?.setNewData(it)
            }
        }

        // The value is the deleted notebook's id, or null if deletion failed.
        mViewModel.mLdNotebookDeleteResult.observe(this) {
            hideLoading()
            if (it != null) {
                // Stays -1 unless a row's id matches. return@forEachIndexed only ends the current
                // lambda call, so the removePosition < 0 check keeps a later duplicate id from
                // replacing the first match. The success toast still shows when no row matched.
                var removePosition = -1
                mAdapter?.data?.forEachIndexed { index, notebookData ->
                    if (removePosition < 0 && notebookData.id == it) {
                        removePosition = index
                        return@forEachIndexed
                    }
                }
                if (removePosition >= 0) {
                    mAdapter?.remove(removePosition)
                }
                AppToastUtil.success(R.string.notebook_delete_success_tips)
            } else {
                AppToastUtil.error(R.string.notebook_delete_failed_tips)
            }
        }
    }

    private fun showNotebookEditDialog(
            notebook: NotebookData
    ) {
        // Both buttons dismiss the menu first. Edit reopens the create screen with this notebook,
        // and delete asks for confirmation.
        val dialog = NotebookEditDialog(
                requireContext(),
                object : NotebookEditDialog.INotebookEditDialogListener {

                    override fun onButtonEditClick(dialog: Dialog) {
                        dialog.dismiss()
                        NotebookCreateActivity.toNoteBookCreate(requireActivity(), notebook)
                        StatisticsUtil.onEvent(NoteStatisticsKey.NOTEBOOK_DIALOG_EDIT_CLICK)
                    }

                    override fun onButtonDeleteClick(dialog: Dialog) {
                        dialog.dismiss()
                        showNotebookDeleteDialog(notebook = notebook)
                        StatisticsUtil.onEvent(NoteStatisticsKey.NOTEBOOK_DIALOG_DELETE_CLICK)
                    }
                }
        )
        dialog.show()
    }

    private fun showNotebookDeleteDialog(notebook: NotebookData) {
        val dialog = CommonDialog(
                context = requireContext(),
                message = getString(R.string.notebook_delete_dialog_message),
                mListener = object : CommonDialog.ICommonDialogListener {
                    override fun onCancelButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    // The loading state shown here is hidden by the delete-result observer.
                    override fun onOkButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                        showLoading()
                        mViewModel.deleteNotebook(notebook = notebook)
                    }

                }
        )
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdate(event: UserUpdateSuccess) {
        vb.layoutProfile.onUserUpdate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notebookCreate(event: NotebookUpdateEvent) {
        FMLog.debug(TAG, "notebookCreate: ${event.isCreate}")
        // A new notebook has no row yet, so the whole list is refetched. An edit is copied into
        // the matching row in place.
        if (event.isCreate) {
            mViewModel.getNotebookList()
        } else {
            mAdapter?.data?.forEachIndexed { index, item ->
                if (item.id == event.notebook.id) {
                    // The row object is updated in place rather than replaced, and the adapter is
                    // told which index changed.
                    item.update(event.notebook)
                    mAdapter?.notifyItemChanged(index, item)
                    // This return leaves the whole handler after the first matching row, because
                    // forEachIndexed is inline.
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noteUpdate(event: NoteUpdateEvent) {
        FMLog.debug(TAG, "notebookCreate: ${event.isCreate}")
        // Only creation events change a count. Other note updates leave the list as is.
        if (event.isCreate) {
            mAdapter?.data?.forEachIndexed { index, item ->
                if (item.id == event.note.notebookId) {
                    // Adds one to the owning notebook's count. For example, a notebook showing 4
                    // notes becomes 5 and only that row is rebound.
                    item.noteNum++
                    if (item.noteNum < 0) {
                        item.noteNum = 0
                    }
                    mAdapter?.notifyItemChanged(index, item)
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noteDelete(event: NoteDeleteEvent) {
        // Matches on event.bookId and lowers that notebook's count by one. The count is clamped at
        // zero, so a delete event arriving when a row already shows 0 yields -1, which is reset to
        // 0.
        mAdapter?.data?.forEachIndexed { index, item ->
            if (item.id == event.bookId) {
                item.noteNum--
                if (item.noteNum < 0) {
                    item.noteNum = 0
                }
                // Passes the item as the change payload for that single row, then the return exits
                // the handler.
                mAdapter?.notifyItemChanged(index, item)
                return
            }
        }
    }

    companion object {
        private const val TAG = "NotebookHomeFragment"
    }
}
