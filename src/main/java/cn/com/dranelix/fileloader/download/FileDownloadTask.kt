/*
 * Downloads one URL into a ".temp" file beside the save path and renames it to the save path once
 * the whole body is written. The download runs synchronously on whichever thread calls run. Each
 * state change goes through a helper that updates the data's status and notifies its listener. The
 * helper runs that work directly when callbackInThread is set, and otherwise posts it with
 * TaskExecutor.runTaskOnUiThread. The finally block always closes the body and streams, destroys
 * the data and removes it from FileLoader.
 */
package cn.com.dranelix.fileloader.download

import cn.com.dranelix.fileloader.FileLoader
import cn.com.dranelix.fileloader.FileLoaderUtil
import cn.com.dranelix.fileloader.base.BaseFileLoadTask
import cn.com.dranelix.fileloader.base.FileLoadErrCode
import cn.com.dranelix.fileloader.base.FileLoadStatus
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.TaskExecutor
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import okhttp3.Request
import okhttp3.Response

/**
 * 文件下载任务
 */
class FileDownloadTask(private val downloadData: FileDownloadData) : BaseFileLoadTask(downloadData.id) {

    override fun run() {
        downloadFile()
    }

    private fun downloadFile() {
        loadStart()

        var inputStream: InputStream? = null
        var out: OutputStream? = null
        var response: Response? = null

        // Writing to a separate temp file keeps a partial download away from savePath, and any
        // leftover temp file from an earlier attempt is removed first.
        val tempFile = File(downloadData.savePath + ".temp")
        if (tempFile.exists()) {
            tempFile.delete()
        }

        try {
            val request = Request.Builder().url(downloadData.url).build()
            // mClient is nullable; if it is null, response stays null and the else branch reports
            // failure.
            response = FileLoader.mClient?.newCall(request)?.execute()
            if (response != null && response.isSuccessful) {
                var currentProgress = 0
                // The fallback of -1 keeps total non-positive, which turns off progress reporting
                // inside the loop.
                var total = FileLoaderUtil.parseLongValue(response.header("Content-Length"), -1L)
                var sum: Long = 0
                inputStream = response.body?.byteStream()
                out = FileOutputStream(tempFile)
                val buffer = ByteArray(downloadData.buffLen)
                // A null body stream counts as 0 bytes read, so the loop is skipped; a stream at
                // its end returns -1, which also ends the loop.
                var len = inputStream?.read(buffer) ?: 0
                while (len > 0) {
                    out.write(buffer, 0, len)
                    if (downloadData.progressCallback && total > 0) {
                        sum += len
                        // Multiplying before dividing keeps precision in Long arithmetic; for
                        // example, sum 512 and total 2048 gives 100*512/2048 = 25.
                        val progress = (100 * sum / total).toInt()
                        // Only a strictly higher whole percent is reported, so there are at most
                        // 100 progress callbacks per download.
                        if (progress > currentProgress) {
                            progressUpdate(progress)
                            currentProgress = progress
                        }
                    }
                    len = inputStream?.read(buffer) ?: 0
                    // Checked after each chunk; returning here skips the rename and all result
                    // callbacks, while finally still cleans up.
                    if (downloadData.destroy) {
                        return
                    }
                }

                tempFile.renameTo(File(downloadData.savePath))
                // extParam is copied to a Map and passed to both success callbacks.
                loadComplete(downloadData.extParam.toMap())
            } else {
                loadFailed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FMLog.error(TAG, e.toString())
            loadFailed()
        } finally {
            // Each close sits in its own try, so a failure closing one resource does not stop the
            // others from closing.
            try {
                if (response?.body != null) {
                    response.body!!.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                out?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs on every path, including cancellation. With callbackInThread off, the listener
            // callback has only been posted at this point and may run after the data is destroyed.
            downloadData.destroy()
            FileLoader.removeDownloadData(downloadData)
        }
    }

    private fun loadStart() {
        FMLog.debug(TAG, "loadStart:" + downloadData.url)
        // The status update and the listener call sit in one runnable, so a listener always sees
        // the new status.
        val runnable = Runnable {
            downloadData.updateStatus(FileLoadStatus.STATUS_START)
            if (downloadData.listener != null) {
                downloadData.listener!!.downloadStart(downloadData)
            }
        }
        if (downloadData.callbackInThread)
            runnable.run()
        else
            TaskExecutor.runTaskOnUiThread(runnable)
    }

    private fun progressUpdate(progress: Int) {
        FMLog.debug(TAG, "progressUpdate:" + downloadData.url + ", " + progress)
        val runnable = Runnable {
            downloadData.updateStatus(FileLoadStatus.STATUS_LOADING)
            downloadData.updateProgress(progress)
            if (downloadData.listener != null) {
                downloadData.listener!!.downloadProgress(downloadData, progress)
            }
        }
        if (downloadData.callbackInThread)
            runnable.run()
        else
            TaskExecutor.runTaskOnUiThread(runnable)
    }

    private fun loadFailed() {
        FMLog.error(TAG, "loadFailed:" + downloadData.url)
        val runnable = Runnable {
            downloadData.updateStatus(FileLoadStatus.STATUS_FAILED)
            if (downloadData.listener != null) {
                downloadData.listener!!.downloadFailed(downloadData, FileLoadErrCode.ERR_UNKNOWN)
            }
        }
        if (downloadData.callbackInThread)
            runnable.run()
        else
            TaskExecutor.runTaskOnUiThread(runnable)
    }

    private fun loadComplete(extParam: Map<String, Any>) {
        FMLog.debug(TAG, "loadComplete:" + downloadData.url)
        val runnable = Runnable {
            downloadData.updateStatus(FileLoadStatus.STATUS_SUCCESS)
            if (downloadData.listener != null) {
                downloadData.listener!!.downloadSuccess(downloadData, downloadData.url, downloadData.savePath)
            }
            // Both success callbacks fire, the plain one first and then the extended one with
            // extParam; both are no-ops unless the listener overrides them.
            if (downloadData.listener != null) {
                downloadData.listener!!.downloadSuccessExt(downloadData, downloadData.url, downloadData.savePath, extParam)
            }
        }
        if (downloadData.callbackInThread)
            runnable.run()
        else
            TaskExecutor.runTaskOnUiThread(runnable)
    }


    companion object {

        const val TAG = "FileDownloadTask"
    }
}
