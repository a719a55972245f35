/*
 * Searches the user's notes by fetching the notebook list and then each notebook's notes, and
 * publishes matches through LiveData that the activity observes. Callback-based requests are
 * wrapped in suspendCoroutine, so the search runs step by step inside viewModelScope.
 */
package com.qw.ddnote.note.search

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseutil.GsonUtil
import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.appbase.pojo.NotePageData
import com.qw.ddnote.note.home.NotebookListModel
import com.qw.ddnote.note.list.protocol.GetNoteListProtocol
import com.qw.ddnote.note.list.protocol.NoteListResp
import com.qw.ddnote.note.share.NoteShareUtil

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class NoteSearchViewModel(application: Application): AndroidViewModel(application)  {

    private val _searchResultList = MutableLiveData<List<NoteSearchData>>()
    val mSearchResultList: LiveData<List<NoteSearchData>> = _searchResultList

    fun searchNoteList(key: String) {
        viewModelScope.launch {
            // 用户的全部笔记本里的笔记, 标题或文字含 key 的, 取 key 前后各一段作摘要
            val notebookList = suspendCoroutine { continuation -> NotebookListModel.getNotebookList { continuation.resume(it) } }
            // Notebooks are fetched one after another, never in parallel. Notes without a match
            // are dropped, and the rest keep their notebook order.
            _searchResultList.value = notebookList.flatMap { getNoteList(it.id) }.mapNotNull { note ->
                val text = NoteShareUtil.getNoteText(note)
                val index = text.indexOf(key, ignoreCase = true)
                if (index < 0) return@mapNotNull null
                val start = maxOf(0, index - PREV_LEN)
                val end = minOf(text.length, index + key.length + NEXT_LEN)
                // Example: for a 100-character text with a 3-character key found at 50, start is
                // 20 and end is 83, so the key sits at 30..33 in the snippet. A match at 10 gives
                // start 0 and range 10..13.
                NoteSearchData(note, text.substring(start, end), index - start, index - start + key.length)
            }
        }
    }

    private suspend fun getNoteList(notebookId: Long) = suspendCoroutine<List<NoteData>> { continuation ->
        HttpMaster.INSTANCE.request(GetNoteListProtocol(notebookId), object : ProtocolCallback<NoteListResp> {
            // Each note's pages are parsed from its content JSON string. A null response yields an
            // empty list.
            override fun onSuccess(dataFrom: DataFrom?, resp: NoteListResp?) = continuation.resume(resp?.list.orEmpty().onEach {
                it.notePageList = GsonUtil.stringToList(it.content, NotePageData::class.java)
            })

            // A failed notebook counts as having no notes, so the search still completes without
            // it.
            override fun onFail(dataFrom: DataFrom?, error: HttpErrorRsp?) = continuation.resume(emptyList())
        })
    }

    private companion object {
        const val PREV_LEN = 30
        const val NEXT_LEN = 30
    }
}
