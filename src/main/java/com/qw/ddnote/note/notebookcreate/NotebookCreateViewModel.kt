/*
 * Backs the notebook create and edit screen by building the cover picker list from local resource
 * constants and by sending create or update requests to the server. Both createNotebook and
 * updateNotebook write the same Boolean LiveData, so an observer sees only the latest outcome and
 * cannot tell which request produced it. On success, each request also posts a NotebookUpdateEvent
 * on the default EventBus, with the flag true for create and false for update.
 */
package com.qw.ddnote.note.notebookcreate

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.respon.HttpErrorRsp

import com.dorrolia.baseutil.log.FMLog
import com.qw.ddnote.appbase.constants.NoteResourceConstants
import com.qw.ddnote.appbase.pojo.NotebookCoverData
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.api.event.NotebookUpdateEvent
import com.qw.ddnote.note.notebookcreate.protocol.CreateNotebookProtocol
import com.qw.ddnote.note.notebookcreate.protocol.UpdateNotebookProtocol

import org.greenrobot.eventbus.EventBus

class NotebookCreateViewModel(application: Application) : AndroidViewModel(application) {

    private companion object {
        /**
         * Every locally built cover entry gets this category.
         */
        const val CATEGORY = "全部"
        const val TAG = "NotebookCreateViewModel"
    }

    // ----- 笔记本封面列表 -----
    private val _notebookCoverList = MutableLiveData<List<NotebookCoverData>>()
    val mNotebookCoverList: LiveData<List<NotebookCoverData>> = _notebookCoverList

    /**
     * Each index of COVER_RES_ARR_CANDY becomes both the id and the sort value, and width and
     * height are read from the parallel arrays at that same index, so those arrays must be at
     * least as long as the candy array or indexing throws; for example, the third resource yields
     * id 2, sort 2, and vip is always false.
     */
    fun getNotebookCoverList() {
        _notebookCoverList.value = NoteResourceConstants.COVER_RES_ARR_CANDY.mapIndexed { index, res ->
            NotebookCoverData(
                id = index.toLong(),
                cover = res,
                vip = false,
                category = CATEGORY,
                sort = index,
                width = NoteResourceConstants.COVER_RES_WIDTH_ARR[index],
                height = NoteResourceConstants.COVER_RES_HEIGHT_ARR[index],
            )
        }
    }

    // ----- 添加/编辑笔记本 -----
    private val _notebookCreateResult = MutableLiveData<Boolean>()
    /**
     * True only when the server callback succeeds with a non-null body, and false on failure or on
     * a null body.
     */
    val mNotebookCreateResult: LiveData<Boolean> = _notebookCreateResult

    /**
     * Only the cover string of coverData is sent, and its other fields are ignored.
     */
    fun createNotebook(name: String, coverData: NotebookCoverData) {
        val protocol = CreateNotebookProtocol(name = name, cover = coverData.cover)
        HttpMaster.INSTANCE.request(protocol, object : ProtocolCallback<NotebookData> {
            override fun onFail(from: DataFrom?, error: HttpErrorRsp?) {
                FMLog.debug(TAG, "createNotebook failed $from, code=${error?.code}, msg=${error?.message}")
                _notebookCreateResult.value = false
            }

            override fun onSuccess(from: DataFrom?, resp: NotebookData?) {
                FMLog.debug(TAG, "createNotebook success $from, resp=$resp")
                // A null body counts as failure, so no event is posted without notebook data.
                if (resp == null) {
                    _notebookCreateResult.value = false
                } else {
                    _notebookCreateResult.value = true
                    // The event carries the notebook returned by the server.
                    EventBus.getDefault().post(NotebookUpdateEvent(resp, true))
                }
            }
        })
    }

    fun updateNotebook(id: Long, name: String, coverData: NotebookCoverData) {
        val protocol = UpdateNotebookProtocol(id = id, name = name, cover = coverData.cover)
        HttpMaster.INSTANCE.request(protocol, object : ProtocolCallback<Any> {
            override fun onFail(from: DataFrom?, error: HttpErrorRsp?) {
                FMLog.debug(TAG, "updateNotebook failed $from, code=${error?.code}, msg=${error?.message}")
                _notebookCreateResult.value = false
            }

            override fun onSuccess(from: DataFrom?, resp: Any?) {
                FMLog.debug(TAG, "updateNotebook success $from, resp=$resp")
                // The body is untyped, so the only success check is that it is non-null.
                if (resp == null) {
                    _notebookCreateResult.value = false
                } else {
                    _notebookCreateResult.value = true
                    // No notebook comes back from the update call, so the event data is built from
                    // the arguments with only id, name and cover set, and the remaining
                    // constructor parameters keep their defaults.
                    val data = NotebookData(
                        id = id,
                        name = name,
                        cover = coverData.cover
                    )
                    EventBus.getDefault().post(NotebookUpdateEvent(data, false))
                }
            }
        })
    }
}
