/*
 * Lets the user create a notebook, or edit one passed in the intent, by choosing a name and a
 * cover. With a NotebookData extra the screen is prefilled from it and saving calls
 * updateNotebook; without one, saving calls createNotebook. Covers come from the view model's
 * mNotebookCoverList LiveData, and the save outcome returns as a boolean LiveData that closes the
 * screen on success. The cover preview mirrors the typed name and the selected cover as they
 * change.
 */
package com.qw.ddnote.note.notebookcreate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.dorrolia.baseutil.SoftKeyboardUtil
import com.dorrolia.baseutil.toast.AppToastUtil
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.teltador.core.axis.Axis
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.appbase.pojo.NotebookCoverData
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.NoteStatisticsKey
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.ActivityNotebookCreateBinding
import com.qw.ddnote.note.notebookcreate.adapter.NotebookCoverAdapter
import com.qw.ddnote.note.report.ResourceUserReportManager
import com.qw.ddnote.pay.api.IPayApiService

class NotebookCreateActivity : BaseActivity() {
    companion object {
        private const val TAG = "NotebookCreateActivity"

        private const val KEY_NOTEBOOK = "notebook"

        /**
         * Passing null, the default, opens the screen in create mode; passing a notebook opens it
         * in edit mode for that notebook.
         */
        fun toNoteBookCreate(activity: Activity, notebookData: NotebookData? = null) {
            val intent = Intent(activity, NotebookCreateActivity::class.java)
            intent.putExtra(KEY_NOTEBOOK, notebookData)
            activity.startActivity(intent)
        }
    }

    private val vb: ActivityNotebookCreateBinding by lazy {
        ActivityNotebookCreateBinding.inflate(LayoutInflater.from(this))
    }
    private val mViewModel: NotebookCreateViewModel by lazy {
        ViewModelProvider(this).get(NotebookCreateViewModel::class.java)
    }

    private var mAdapter: NotebookCoverAdapter? = null

    /**
     * Non-null means edit mode; it is read from the intent in initData and decides both which
     * request save sends and which toast text is shown.
     */
    private var mNotebookData: NotebookData? = null

    /**
     * The cover that save submits; save refuses to run while it is null, so in create mode the
     * user must tap a cover first.
     */
    private var mCurrSelCover: NotebookCoverData? = null

    override fun getAFConfigure(): AFConfigure {
        return AFConfigure(contentLayout = vb.root).setFitsSystemWindows(false)
            .setStatusBarColor(R.color.color_transparent)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        vb.etNameInput.filters = arrayOf(InputFilter.LengthFilter(10))

        // 设置背景
        val typeValue = TypedValue()
        // The background drawable is resolved from a theme attribute, so it follows whichever
        // theme is active.
        theme.resolveAttribute(R.attr.theme_note_create_bg, typeValue, true)
        vb.container.setBackgroundResource(typeValue.resourceId)

        StatisticsUtil.onEvent(NoteStatisticsKey.NOTEBOOK_CREATE_SHOW)
    }

    override fun initData() {
        mNotebookData = intent?.getSerializableExtra(KEY_NOTEBOOK) as? NotebookData

        mNotebookData?.let {
            vb.layoutNotebookCover.setCover(it.cover)
            vb.layoutNotebookCover.setTitle(it.name)
            vb.etNameInput.setText(it.name)
            // In edit mode the existing cover counts as selected, so saving without picking a new
            // cover is allowed; only its cover field is filled, the rest are 0.
            mCurrSelCover = NotebookCoverData(cover = it.cover, sort = 0, width = 0, height = 0)
        }

        val adapter = NotebookCoverAdapter()
        vb.mRv.adapter = adapter
        mAdapter = adapter

        adapter.setOnItemClickListener { _, _, position ->

            mAdapter?.getItem(position)?.let { coverData ->
                if (coverData.vip && AccountModel.getUserInfo()?.isVip != true) {
                    Axis.getService(IPayApiService::class.java)?.toVipActivity(this)
                    return@setOnItemClickListener
                }
                StatisticsUtil.onEvent(NoteStatisticsKey.NOTEBOOK_CREATE_COVER_SELECT, "${coverData.id}")
                mCurrSelCover = coverData
                vb.layoutNotebookCover.setCover(coverData.cover)

                ResourceUserReportManager.resourceReport(
                    coverData.id,
                    coverData.category,
                    ResourceUserReportManager.RES_TYPE_COVER
                )
            }
        }

        mViewModel.getNotebookCoverList()

        // 进入后自动弹出键盘
        vb.etNameInput.requestFocus()
        // Focus is set at once, but the keyboard is requested 500 ms later instead of during
        // setup.
        vb.etNameInput.postDelayed(
            {
                SoftKeyboardUtil.showSoftKeyboard(this, vb.etNameInput)
            },
            500L
        )
    }

    override fun initListener() {
        vb.etNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit updates the preview title, so the preview tracks the field, which is
                // capped at 10 characters.
                vb.layoutNotebookCover.setTitle(s.toString())
            }

        })


        vb.ivBtnBack.setOnClickListener {
            finish()
        }

        vb.ivBtnSave.setOnClickListener {
            StatisticsUtil.onEvent(NoteStatisticsKey.NOTEBOOK_CREATE_BTN_SAVE_CLICK)
            val notebookName = vb.etNameInput.text.toString()
            if (notebookName.isBlank()) {
                AppToastUtil.error(R.string.notebook_create_input_name_tips)
                return@setOnClickListener
            }
            if (mCurrSelCover == null) {
                AppToastUtil.error(R.string.notebook_create_choose_cover_tips)
                return@setOnClickListener
            }

            // Only edit mode can match here: in create mode mNotebookData is null, so null ==
            // "Trip" is false. An edit with the same name and cover closes without sending a
            // request.
            if (mNotebookData?.name == notebookName && mNotebookData?.cover == mCurrSelCover?.cover) {
                finish()
                return@setOnClickListener
            }

            SoftKeyboardUtil.hideSoftKeyboard(this, vb.etNameInput)
            // The loading state is hidden only by the mNotebookCreateResult observer.
            showLoading()


            // Edit mode updates by the notebook's id, create mode creates a new one. mCurrSelCover
            // was checked above and nothing in between changes it, so the !! does not throw.
            mNotebookData?.let {
                mViewModel.updateNotebook(
                    id = it.id,
                    name = notebookName,
                    coverData = mCurrSelCover!!
                )
            } ?: let {
                mViewModel.createNotebook(name = notebookName, coverData = mCurrSelCover!!)
            }

        }

        mViewModel.mNotebookCreateResult.observe(this) {
            // Closes the loading state shown by save. True closes the screen with a success toast;
            // false keeps it open so the user can retry. The toast text depends on whether this
            // was a create or an update.
            hideLoading()

            if (it) {
                if (mNotebookData == null) {
                    AppToastUtil.success(R.string.notebook_create_success)
                } else {
                    AppToastUtil.success(R.string.notebook_update_success)
                }

                finish()
            } else {
                if (mNotebookData == null) {
                    AppToastUtil.error(R.string.notebook_create_failed)
                } else {
                    AppToastUtil.error(R.string.notebook_update_failed)
                }
            }
        }

        mViewModel.mNotebookCoverList.observe(this) {
            // A null or empty list shows an error only while the adapter has no covers, so a later
            // empty result keeps the loaded covers without a toast.
            if (it.isNullOrEmpty()) {
                if ((mAdapter?.itemCount ?: 0) <= 0) {
                    AppToastUtil.error(R.string.notebook_cover_data_load_failed_tips)
                }
            } else {
                mAdapter?.setNewData(it)
            }
        }

    }
}
