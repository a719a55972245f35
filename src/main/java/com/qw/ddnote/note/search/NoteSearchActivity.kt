/*
 * Provides the note search screen. A search starts from the button or the keyboard's search
 * action, the view model runs it, and the observed result list either fills the adapter or shows
 * an empty layout. While a search runs, loading is shown and the search button is disabled, and
 * the observer undoes both when results arrive. The key behind the current results is handed to
 * the adapter so it can highlight matches.
 */
package com.qw.ddnote.note.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.ViewModelProvider

import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.SoftKeyboardUtil
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.activity.BaseActivity
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.ActivityNoteSearchBinding
import com.qw.ddnote.note.search.adapter.NoteSearchListAdapter

class NoteSearchActivity : BaseActivity() {

    private val vb by lazy { ActivityNoteSearchBinding.inflate(LayoutInflater.from(this), null, false) }

    override fun getAFConfigure(): AFConfigure {
        return AFConfigure(contentLayout = vb.root).apply {
            backgroundColor = ResourceUtil.getColor(R.color.page_color)
        }
    }

    private val mViewModel by lazy { ViewModelProvider(this).get(NoteSearchViewModel::class.java) }

    private var mAdapter: NoteSearchListAdapter? = null

    /**
     * Holds the key of the latest search, which is passed to the adapter with the results so
     * highlighting matches the list shown.
     */
    private var mLastSearchKey:String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        vb.tvBtnSearch.setOnClickListener {
            doSearch()
        }

        mAdapter = NoteSearchListAdapter()
        vb.mRv.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mAdapter?.getItem(position)
        }
        vb.etInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    doSearch()
                    // Returning true consumes the search action. Any other action returns false so
                    // its default handling still runs.
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        // Focuses the input and opens the keyboard 500 ms after setup instead of immediately.
        vb.etInput.postDelayed({
            vb.etInput.requestFocus()
            SoftKeyboardUtil.showSoftKeyboard(this, vb.etInput)
        }, 500)

    }

    private fun doSearch() {
        val key = vb.etInput.text.toString()
        // Blank or whitespace-only input is ignored, but the untrimmed text is what gets stored
        // and searched.
        if (key.trim().isNotEmpty()) {
            SoftKeyboardUtil.hideSoftKeyboard(this, vb.etInput)
            mLastSearchKey = key
            showLoading()
            // Disabled so a second search cannot start before this one's results arrive. The
            // result observer re-enables it.
            vb.tvBtnSearch.isEnabled = false
            mViewModel.searchNoteList(key)
        }
    }

    override fun initListener() {
        vb.ivBtnBack.setOnClickListener {
            finish()
        }
        mViewModel.mSearchResultList.observe(this){
            vb.tvBtnSearch.isEnabled = true
            hideLoading()
            mAdapter?.mSearchKey = mLastSearchKey
            mAdapter?.setNewData(it)

            if (it.isEmpty()) {
                showEmptyLayout(R.drawable.note_list_empty_icon, getString(R.string.note_search_empty_tips))
            } else {
                hideStatusLayout()
            }
        }
    }

    companion object {
        const val TAG = "NoteSearchActivity"

        fun toSearch(activity: Activity) {
            val intent = Intent(activity, NoteSearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
