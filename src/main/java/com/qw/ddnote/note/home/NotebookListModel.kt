/*
 * Process-wide singleton that fetches the notebook list and merges server notebooks with locally
 * cached ones. A call made while a request is in flight only queues its callback, so all waiting
 * callers share one request's result. Success or failure both end in onResult, which replaces
 * mNotebookList with the merged list and runs each queued callback once. A failure therefore
 * yields only the local notebooks.
 */
package com.qw.ddnote.note.home

import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseutil.log.FMLog
import com.qw.ddnote.appbase.cache.NoteBookCache
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.home.protocol.GetNotebookListProtocol
import com.qw.ddnote.note.home.protocol.NotebookListResp

object NotebookListModel {

    private const val TAG = "NotebookListModel"

    val mNotebookList = mutableListOf<NotebookData>()

    private var mIsRequesting = false

    // 请求中到来的回调, 等这次请求的结果
    private val mCallbacks = mutableListOf<(List<NotebookData>) -> Unit>()

    fun getNotebookList(callback: (List<NotebookData>) -> Unit) {
        // 如果正在请求数据则不再请求, 回调等这次的结果
        mCallbacks.add(callback)
        if (mIsRequesting) {
            return
        }
        mIsRequesting = true
        HttpMaster.INSTANCE.request(GetNotebookListProtocol(), object : ProtocolCallback<NotebookListResp> {
            override fun onSuccess(from: DataFrom?, resp: NotebookListResp?) = onResult(resp?.list.orEmpty())

            override fun onFail(from: DataFrom?, error: HttpErrorRsp?) {
                FMLog.debug(TAG, "getNotebookList failed $from, code=${error?.code}, msg=${error?.message}")
                onResult(emptyList())
            }

            // 服务器的笔记本在前, 本地默认笔记本(未被服务器的同id笔记本取代的)在后
            fun onResult(serverList: List<NotebookData>) {
                // Cleared before the callbacks run, so a callback that calls getNotebookList again
                // starts a new request instead of waiting on a finished one.
                mIsRequesting = false
                // distinctBy keeps the first entry per id, so a server notebook wins over a local
                // one with the same id. For example, server [5, 7] plus local [1, 5] gives [5 from
                // server, 7, 1].
                val list = (serverList + NoteBookCache.getNoteBookList()).distinctBy { it.id }
                mNotebookList.clear()
                mNotebookList.addAll(list)
                // The queue is copied and emptied before the callbacks run, so callbacks added by
                // re-entrant calls are not swept into this loop.
                mCallbacks.toList().also { mCallbacks.clear() }.forEach { it(list) }
            }
        })
    }
}
