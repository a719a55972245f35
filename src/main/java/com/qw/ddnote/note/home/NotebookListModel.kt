package com.qw.ddnote.note.home

import com.qw.ddnote.appbase.cache.NoteBookCache
import com.qw.ddnote.appbase.pojo.NotebookData

object NotebookListModel {

    private const val TAG = "NotebookListModel"

    val mNotebookList = mutableListOf<NotebookData>()

    private var mIsRequesting = false;

    fun getNotebookList(callback: (List<NotebookData>) -> Unit) {
        // 如果正在请求数据则不再请求
        if (mIsRequesting) {
            return
        }
        val localList = NoteBookCache.noteBookList
        mNotebookList.clear()
        mNotebookList.addAll(localList)
        callback(localList)
    }
}
