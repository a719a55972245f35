/*
 * Backs the note editor by building the sticker and stationery pickers from bundled resource
 * arrays and by sending create, update and delete note requests through HttpMaster. The two list
 * builders publish synchronously, each as one category that holds every resource. Each network
 * call reports its outcome through a Boolean LiveData. On success it also posts a NoteUpdateEvent
 * or NoteDeleteEvent on the default EventBus for any subscriber. The KvoBinder tied to this
 * ViewModel is released in onCleared.
 */
package com.qw.ddnote.note.editor

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.respon.HttpErrorRsp

import com.dorrolia.baseutil.GsonUtil
import com.dorrolia.baseutil.event.kvo.helper.KvoBinder
import com.dorrolia.baseutil.log.FMLog
import com.qw.ddnote.appbase.constants.NoteResourceConstants
import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.appbase.pojo.NotePageData
import com.qw.ddnote.appbase.pojo.StationeryCategory
import com.qw.ddnote.appbase.pojo.StationeryData
import com.qw.ddnote.appbase.pojo.StickerCategory
import com.qw.ddnote.appbase.pojo.StickerData
import com.qw.ddnote.note.api.event.NoteDeleteEvent
import com.qw.ddnote.note.api.event.NoteUpdateEvent
import com.qw.ddnote.note.editor.protocol.CreateNoteProtocol
import com.qw.ddnote.note.editor.protocol.DeleteNoteProtocol
import com.qw.ddnote.note.editor.protocol.UpdateNoteProtocol

import java.util.Collections

import org.greenrobot.eventbus.EventBus

class NoteEditViewModel(application: Application) : AndroidViewModel(application) {
    private companion object {
        private const val TAG = "NoteEditViewModel"

        /**
         * Name of the only category, also written into every sticker and stationery item as its
         * category.
         */
        private const val CATEGORY_NAME = "全部"
    }


    /**
     * Once getStickerList has run, this holds a one-element list, so observers always see the full
     * resource set as a single category.
     */
    private val _stickerCategoryList = MutableLiveData<List<StickerCategory>>()
    val mStickerCategoryList: LiveData<List<StickerCategory>> = _stickerCategoryList

    private val _stationeryCategoryList = MutableLiveData<List<StationeryCategory>>()
    val mStationeryCategoryList: LiveData<List<StationeryCategory>> = _stationeryCategoryList

    // 上次刷新贴纸列表的时间，目前固定为0
    var lastStickerListTime: Long
        get() = 0L
        set(value) {}

    // 上次刷新信纸列表的时间，目前固定为0
    var lastStationerListTime: Long
        get() = 0L
        set(value) {}


    /**
     * Written by both createNote and updateNote. It is true when the server returned a body, and
     * false when the body was null or the request failed.
     */
    private val _noteCreateResult = MutableLiveData<Boolean>()
    val mNoteCreateResult: LiveData<Boolean> = _noteCreateResult
    /**
     * True only when the delete request returned a non-null body.
     */
    private val _noteDeleteResult = MutableLiveData<Boolean>()
    val mNoteDeleteResult: LiveData<Boolean> = _noteDeleteResult

    /**
     * Bound to this ViewModel, and its connections are cleared in onCleared so none outlive it.
     */
    private val kvoBinder = KvoBinder(this)

    override fun onCleared() {
        super.onCleared()
        kvoBinder.clearAllKvoConnections()
    }

    /**
     * Builds one StickerData per entry of STICKER_RES_ARR and uses the array index both as the id
     * and as the index into the width and height arrays. Those three arrays must therefore be at
     * least as long as each other, or an index exception is thrown. Every item starts unselected.
     * Example: index 2 gives id 2L with the width and height found at position 2.
     */
    fun getStickerList() {
        val stickerList = mutableListOf<StickerData>()
        NoteResourceConstants.STICKER_RES_ARR.mapIndexed { index, resId ->
            val stickerData = StickerData(
                index.toLong(),
                resId,
                false,
                CATEGORY_NAME,
                NoteResourceConstants.STICKER_RES_WIDTH_ARR[index],
                NoteResourceConstants.STICKER_RES_HEIGHT_ARR[index]
            )
            stickerList.add(stickerData)
        }

        val stickerCategory = StickerCategory(CATEGORY_NAME)
        stickerCategory.addStickerList(stickerList)

        // singletonList yields an immutable one-element list, so observers cannot add categories
        // to it.
        _stickerCategoryList.value = Collections.singletonList(stickerCategory)
    }

    /**
     * Same scheme as getStickerList, except that items go straight into the category, with ids and
     * sizes taken from the stationery arrays by index.
     */
    fun getStationeryList() {
        val stationeryCategory = StationeryCategory(CATEGORY_NAME)
        NoteResourceConstants.STATIONERY_RES_ARR.mapIndexed() { index, resId ->
            stationeryCategory.addStationery(
                StationeryData(
                    index.toLong(),
                    resId,
                    false,
                    CATEGORY_NAME,
                    NoteResourceConstants.STATIONERY_RES_WIDTH_ARR[index],
                    NoteResourceConstants.STATIONERY_RES_HEIGHT_ARR[index]
                )
            )
        }
        _stationeryCategoryList.value = listOf(stationeryCategory)
    }


    fun createNote(
        bookId: Long,
        title: String,
        stationeryIcon: String?,
        notePageList: List<NotePageData>
    ) {
        // The pages travel as JSON, while the caller's original list is kept to reattach to the
        // returned note.
        val notePageListJson = GsonUtil.objectToString(notePageList)
        val request = CreateNoteProtocol(bookId, title, stationeryIcon, notePageListJson)
        HttpMaster.INSTANCE.request(request, object : ProtocolCallback<NoteData> {
            // These callbacks set LiveData.value directly, which LiveData only permits on the main
            // thread.
            override fun onSuccess(from: DataFrom, resp: NoteData?) {
                FMLog.debug(TAG, "createNote success $from, resp=$resp")
                // A null body is treated as failure even though the request itself succeeded.
                if (resp == null) {
                    _noteCreateResult.value = false
                } else {
                    _noteCreateResult.value = true
                    // The server's note carries the caller's page list before it is posted, with
                    // true as the second argument, where updateNote passes false.
                    resp.notePageList = notePageList
                    EventBus.getDefault().post(NoteUpdateEvent(resp, true))
                }
            }

            override fun onFail(from: DataFrom, error: HttpErrorRsp?) {
                FMLog.debug(
                    TAG,
                    "createNote failed $from, code=${error?.code}, msg=${error?.message}"
                )
                _noteCreateResult.value = false
            }
        })
    }

    /**
     * Sends the new title and pages, copying notebook id, id, favor and category unchanged from
     * note, with stationeryUrl going into pageUrl. A null JSON result is sent as an empty string.
     */
    fun updateNote(note: NoteData, title: String, notePageList: List<NotePageData>) {
        val notePageListJson = GsonUtil.objectToString(notePageList) ?: ""
        val request = UpdateNoteProtocol(
            bookId = note.notebookId,
            id = note.id,
            favor = note.favor,
            category = note.notebookCategory,
            pageUrl = note.stationeryUrl,
            title = title,
            stickerListContent = notePageListJson
        )
        HttpMaster.INSTANCE.request(request, object : ProtocolCallback<Any?> {
            override fun onSuccess(from: DataFrom, resp: Any?) {
                FMLog.debug(TAG, "createNote success $from, resp=$resp")
                if (resp == null) {
                    _noteCreateResult.value = false
                } else {
                    _noteCreateResult.value = true
                    // The same NoteData instance passed in is mutated with the new title, JSON
                    // content and pages before posting, so every holder of that object sees the
                    // edit.
                    EventBus.getDefault().post(
                        NoteUpdateEvent(
                            note = note.apply {
                                this.title = title
                                content = notePageListJson
                                this.notePageList = notePageList
                            }, false
                        )
                    )
                }
            }

            override fun onFail(from: DataFrom, error: HttpErrorRsp?) {
                FMLog.debug(
                    TAG,
                    "createNote failed $from, code=${error?.code}, msg=${error?.message}"
                )
                _noteCreateResult.value = false
            }
        })
    }

    /**
     * Only the note id goes to the server, while notebookId is used just for the event.
     */
    fun deleteNote(note: NoteData) {
        val request = DeleteNoteProtocol(note.id)
        HttpMaster.INSTANCE.request(request, object : ProtocolCallback<Any?> {
            override fun onSuccess(from: DataFrom, resp: Any?) {
                FMLog.debug(TAG, "deleteNote success $from, resp=$resp")
                // A non-null body counts as deleted, and only then is the delete event posted.
                _noteDeleteResult.value = resp != null
                if (resp != null) {
                    EventBus.getDefault()
                        .post(NoteDeleteEvent(note.notebookId, note.id))
                }
            }

            override fun onFail(from: DataFrom, error: HttpErrorRsp?) {
                FMLog.debug(
                    TAG,
                    "deleteNote failed $from, code=${error?.code}, msg=${error?.message}"
                )
                _noteDeleteResult.value = false
            }
        })
    }
}
