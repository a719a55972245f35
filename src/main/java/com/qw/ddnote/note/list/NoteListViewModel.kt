/*
 * Loads a notebook's notes over the network and exposes them as LiveData for the list screen.
 * getNoteList sends GetNoteListProtocol with the CACHE_NET policy. On success, each note's content
 * string is parsed as a JSON list of NotePageData into notePageList before the list is published.
 * Failures are only logged, so observers receive nothing and any loading state they show stays up.
 */
package com.qw.ddnote.note.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.dranelix.network.CachePolicy
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseutil.GsonUtil
import com.dorrolia.baseutil.event.kvo.helper.KvoBinder
import com.dorrolia.baseutil.log.FMLog
import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.appbase.pojo.NotePageData
import com.qw.ddnote.note.list.protocol.GetNoteListProtocol
import com.qw.ddnote.note.list.protocol.NoteListResp

class NoteListViewModel(application: Application) : AndroidViewModel(application) {

    private companion object {
        private const val TAG = "NoteListViewModel"
    }

    /**
     * Only this class writes the list; mNoteList hands the same object to observers typed as
     * read-only LiveData.
     */
    private val _noteList = MutableLiveData<List<NoteData>>()
    val mNoteList: LiveData<List<NoteData>> = _noteList

    private val kvoBinder = KvoBinder(this)

    override fun onCleared() {
        super.onCleared()

        // Drops the connections held by kvoBinder once the view model is no longer used.
        kvoBinder.clearAllKvoConnections()
    }

    fun getNoteList(notebookId: Long) {
        FMLog.debug(TAG, "getNoteList bookId=$notebookId")

        val getNoteListProtocol = GetNoteListProtocol(notebookId)
        HttpMaster.INSTANCE.request(getNoteListProtocol,
            CachePolicy.CACHE_NET,
            object : ProtocolCallback<NoteListResp> {
                override fun onSuccess(dataFrom: DataFrom, resp: NoteListResp?) {
                    FMLog.debug(TAG, "getNoteList success ${dataFrom}, resp=${resp}")
                    // The pages are parsed before publishing, so observers always receive notes
                    // with notePageList already filled from content.
                    resp?.list?.forEach { noteData ->
                        val notePageList = GsonUtil.stringToList(noteData.content, NotePageData::class.java)
                        noteData.notePageList = notePageList
                    }

                    // A null response or null list is published as null too, so observers must
                    // accept a null value. Setting value directly requires the callback to run on
                    // the main thread.
                    _noteList.value = resp?.list
                }


                // Nothing is posted to _noteList on failure, so the previous value, if any, stays.
                override fun onFail(dataFrom: DataFrom, error: HttpErrorRsp?) {
                    FMLog.debug(
                        TAG,
                        "getNoteList failed ${dataFrom}, code=${error?.code}, msg=${error?.message}"
                    )
                }

            })
    }
}
