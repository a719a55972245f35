/*
 * Holds the notebook home screen's list and delete result as LiveData for the UI to observe.
 * getNotebookList asks NotebookListModel for the merged list, appends a placeholder entry flagged
 * isAdd at the end, and publishes the result. deleteNotebook sends a DeleteNotebookProtocol
 * request. A non-null response removes the notebook from NotebookListModel's shared list and
 * publishes its id; any other outcome publishes null. KvoBinder connections made for this view
 * model are dropped in onCleared.
 */
package com.qw.ddnote.note.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseutil.event.kvo.helper.KvoBinder
import com.dorrolia.baseutil.log.FMLog
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.home.protocol.DeleteNotebookProtocol

class NotebookHomeViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "NotebookHomeViewModel"
    }

    private val mNotebookList = mutableListOf<NotebookData>()
    private val _notebookList: MutableLiveData<List<NotebookData>> = MutableLiveData()
    val mLdNotebookList: LiveData<List<NotebookData>> = _notebookList

    // 删除笔记本的结果, 成功则返回笔记本id, 失败则返回null
    private val _notebookDeleteResult: MutableLiveData<Long?> = MutableLiveData()
    val mLdNotebookDeleteResult: LiveData<Long?> = _notebookDeleteResult

    private val kvoBinder = KvoBinder(this)

    override fun onCleared() {
        super.onCleared()
        kvoBinder.clearAllKvoConnections()
    }

    fun getNotebookList() {
        NotebookListModel.getNotebookList { list ->
            val realList = mutableListOf<NotebookData>()
            realList.addAll(list)
            // The placeholder has id 0 and is added after all real notebooks, so it always comes
            // last. For example, three fetched notebooks publish a list of four whose last item is
            // the add entry.
            val notebookData = NotebookData(0)
            notebookData.isAdd = true
            realList.add(notebookData)
            // Assigning value rather than posting it requires this callback to run on the main
            // thread.
            _notebookList.value = realList
        }
    }

    fun notebookCreate(notebook: NotebookData) {
        mNotebookList.add(0, notebook)
    }

    fun deleteNotebook(notebook: NotebookData) {
        val protocol = DeleteNotebookProtocol(notebook.id)
        HttpMaster.INSTANCE.request(protocol, object : ProtocolCallback<Any> {
            override fun onSuccess(from: DataFrom?, resp: Any?) {
                FMLog.debug(TAG, "deleteNotebook success $from, resp=$resp")
                // Keeps the shared model list in step without a refetch. This happens only when
                // the server returned a body, and remove matches the entry by equals.
                if (resp != null) NotebookListModel.mNotebookList.remove(notebook)
                // A successful call with a null body publishes null, the same value as a failure,
                // so observers treat both as "not deleted".
                _notebookDeleteResult.value = if (resp != null) {
                    notebook.id
                } else null
            }

            override fun onFail(from: DataFrom?, error: HttpErrorRsp?) {
                FMLog.debug(TAG, "deleteNotebook failed $from, code=${error?.code}, msg=${error?.message}")
                _notebookDeleteResult.value = null
            }

        })
    }
}
