/*
 * Downloads sticker images into the sticker cache directory. Callers that ask for the same URL
 * while it is downloading share one download. The file also provides the page add/delete handler
 * for the note editor's page dialog.
 */
package com.qw.ddnote.note.editor

import android.app.Dialog
import cn.com.dranelix.fileloader.FileLoader
import cn.com.dranelix.fileloader.download.FileDownloadData
import cn.com.dranelix.fileloader.download.IFileDownloadListener
import com.dorrolia.baseutil.MD5
import com.dorrolia.baseutil.cache.CacheFileUtil
import com.qw.ddnote.appbase.cache.DDNoteAppCacheDir
import com.qw.ddnote.note.editor.dialog.IncAndDecPageDialog
import java.io.File

object NoteEditHelper {

    // 正在下载的贴纸url => 等待结果的回调
    private val mDownloading = HashMap<String, MutableList<(String?) -> Unit>>()

    /**
     * 贴纸图片下载到缓存目录(已下载则直接使用), 主线程回调本地路径, 失败回调null
     */
    fun downloadImageSticker(url: String, callback: (String?) -> Unit) {
        // Without a cache directory the callback gets null at once. A file already named by the
        // MD5 of the URL is reported right away on the calling thread, with no network call.
        val dir = CacheFileUtil.getCacheFile(DDNoteAppCacheDir.sticker) ?: return callback(null)
        val file = File(dir, MD5.md5(url))
        if (file.exists()) return callback(file.path)
        // A second request for a URL that is already downloading only queues its callback. Every
        // queued callback receives the same result when onResult runs.
        mDownloading[url]?.let { it.add(callback); return }
        mDownloading[url] = mutableListOf(callback)
        FileLoader.download(url, file.path, listener = object : IFileDownloadListener {
            override fun downloadSuccess(data: FileDownloadData, url: String, savePath: String) = onResult(url, savePath)

            override fun downloadFailed(data: FileDownloadData, errCode: Int) = onResult(data.url, null)
        })
    }

    private fun onResult(url: String, path: String?) {
        // remove clears the entry, so a later request starts a fresh download. It also returns the
        // waiting callbacks, each of which is then called with the path or null.
        mDownloading.remove(url)?.forEach { it(path) }
    }
}

/**
 * 页面弹框: 在当前页之后加一页; 删除当前页(有贴纸时先确认)
 */
internal fun incAndDecPageListener(act: NoteEditActivity) = object : IncAndDecPageDialog.IPageDialogListener {
    override fun onBtnIncClick(dialog: Dialog) {
        // Inserts a page after the current one and moves to it; from the first page (index 0) the
        // new page becomes index 1.
        val index = act.vb.vpNotePage.currentItem + 1
        act.mNotePageAdapter.addPage(index)
        act.vb.vpNotePage.currentItem = index
        act.updatePageIndex()
    }

    override fun onBtnDecClick(dialog: Dialog) {
        val index = act.vb.vpNotePage.currentItem
        // A page holding stickers goes through a confirmation dialog, while an empty page is
        // deleted straight away.
        if (act.mNotePageAdapter.mNotePageList[index].noteStickList.isNotEmpty()) {
            act.showDeletePageConfirmDialog(index)
        } else {
            act.mNotePageAdapter.decPage(index)
            act.updatePageIndex()
        }
    }
}
