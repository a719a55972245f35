/*
 * Runs one upload synchronously on the calling thread: it builds a multipart POST from the form
 * fields and the file, sends it through FileLoader.mClient, and reports start, progress, success
 * or failure to the listener. Progress comes from ProgressRequestBody, which wraps the file body
 * in a counting sink and calls back after each write. Each report is wrapped in a Runnable that
 * runs inline when callbackInThread is set and is posted to the UI thread otherwise. Whatever the
 * outcome, the finally block closes the response body, clears the data's maps and removes the data
 * from FileLoader.
 */
package cn.com.dranelix.fileloader.uploader

import cn.com.dranelix.fileloader.FileLoader
import cn.com.dranelix.fileloader.base.BaseFileLoadTask
import cn.com.dranelix.fileloader.base.FileLoadErrCode
import cn.com.dranelix.fileloader.base.FileLoadStatus
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.TaskExecutor
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class FileUploadTask(private val uploadData: FileUploadData) : BaseFileLoadTask(uploadData.id) {

    private var mCall: Call? = null

    companion object {
        const val TAG = "FileUploadTask"
    }

    override fun run() {
        uploadFile()
    }

    /**
     * 在同步线程执行
     */
    private fun uploadFile() {
        loadStart()
        var response : Response ?= null
        try {
            val file = File(uploadData.localPath)

            //设置文件类型
            val requestBody = file.asRequestBody(MEDIA_TYPE_OCTET_STREAM)
            // Each write reports the running byte count. With a 2048-byte file, 512 bytes written
            // gives 512 * 100 / 2048 = 25. Nothing is passed on when progressCallback is false.
            val progressBody = ProgressRequestBody(requestBody, object: ProgressRequestListener {
                override fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                    if (uploadData.progressCallback) {
                        val progress = (bytesWritten * 100f / contentLength).toInt()
                        progressUpdate(progress)
                    }
                }
            })

            val multipartBuilder = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
            }
            for (form in uploadData.formDataPartParam) {
                multipartBuilder.addFormDataPart(form.key, form.value)
            }
            // The file part's field name comes from the shared config, and its filename is the
            // local file's name.
            multipartBuilder.addFormDataPart(FileLoader.fileLoaderConfig.uploadFileKey, file.name, progressBody)
            val multipartBody = multipartBuilder.build()

            val requestBuilder = Request.Builder()
            if (uploadData.serverUrl.isNullOrEmpty()) {
                requestBuilder.url(FileLoader.fileLoaderConfig.serverUrl)
            } else {
                requestBuilder.url(uploadData.serverUrl)
            }
            //添加公共头
            for (h in FileLoader.fileLoaderConfig.headers) {
                requestBuilder.addHeader(h.key, h.value)
            }
            //添加自定义头
            for (h in uploadData.headers) {
                // addHeader appends rather than replaces, so a name set both in the config and in
                // uploadData.headers is sent twice.
                requestBuilder.addHeader(h.key, h.value)
            }
            requestBuilder.post(multipartBody)
            val request = requestBuilder.build()
            // If FileLoader.mClient is null, mCall and response stay null, and the code below
            // reports a failure.
            mCall = FileLoader.mClient?.newCall(request)
            response = mCall?.execute()

            // 外部任务已经销毁, 则不通知
            if (uploadData.destroy) {
                // Returning here skips the result callbacks, but the finally block still cleans
                // up.
                return
            }

            if (response != null && response.isSuccessful) {
                val rsp = response.body?.string()
                // Success needs both an HTTP 2xx status and a body that FileLoader.checkSuccess
                // accepts; anything else falls through to loadFailed.
                if (FileLoader.checkSuccess(rsp)) {
                    //成功
                    FMLog.debug(TAG, "rsp str=${rsp}")
                    // extParam is copied because the finally block clears the original, possibly
                    // before a UI-thread runnable reads it.
                    loadComplete(rsp, uploadData.extParam.toMap())
                    return
                }
            }
            //失败
            loadFailed()
        } catch (e: Exception) {
            e.printStackTrace()
            loadFailed()
        } finally {
            // 关闭响应体
            try {
                response?.let {
                    it.body?.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 销毁
            uploadData.destroy()
            // 完成移除
            FileLoader.removeUploadData(uploadData)
        }
    }

    /**
     * 上传开始
     */
    private fun loadStart() {
        FMLog.debug(TAG, "loadStart:${uploadData.localPath}")
        val runnable = Runnable {
            uploadData.updateStatus(FileLoadStatus.STATUS_START)
            uploadData.listener?.uploadStart(uploadData)
        }
        if (uploadData.callbackInThread) {
            runnable.run()
        } else {
            TaskExecutor.runTaskOnUiThread(runnable)
        }
    }

    /**
     * 上传进度更新
     */
    private fun progressUpdate(progress: Int) {
        // Once destroy is set, new progress reports stop, but runnables already posted still run.
        if (uploadData.destroy) {
            return
        }
        FMLog.debug(TAG, "progressUpdate:${uploadData.localPath}, ${progress}")
        val runnable = Runnable {
            uploadData.updateStatus(FileLoadStatus.STATUS_LOADING)
            uploadData.updateProgress(progress)
            uploadData.listener?.uploadProgress(progress)
        }
        if (uploadData.callbackInThread) {
            runnable.run()
        } else {
            TaskExecutor.runTaskOnUiThread(runnable)
        }
    }

    /**
     * 上传失败
     */
    private fun loadFailed() {
        FMLog.error(TAG, "loadFailed:${uploadData.localPath}")
        val runnable = Runnable {
            uploadData.updateStatus(FileLoadStatus.STATUS_FAILED)
            // The error code passed is always ERR_UNKNOWN, and uploadData.errCode is not set.
            uploadData.listener?.uploadFailed(uploadData, FileLoadErrCode.ERR_UNKNOWN)
        }
        if (uploadData.callbackInThread) {
            runnable.run()
        } else {
            TaskExecutor.runTaskOnUiThread(runnable)
        }
    }

    /**
     * 上传完成
     */
    private fun loadComplete(rspStr: String?, extParam : Map<String, Any>) {
        FMLog.debug(TAG, "loadComplete:${uploadData.localPath}")
        val runnable = Runnable {
            // When posted to the UI thread, this may run after the finally block has already
            // cleared the maps and removed the data from FileLoader.
            uploadData.response = rspStr
            val rspUrl = FileLoader.getRspUrl(rspStr)
            // A null rspUrl from getRspUrl is stored as an empty string, and listeners also get an
            // empty string for a null response.
            uploadData.rspUrl = rspUrl.orEmpty()
            uploadData.updateStatus(FileLoadStatus.STATUS_SUCCESS)
            uploadData.listener?.uploadSuccess(uploadData, rspStr.orEmpty())
            uploadData.listener?.uploadSuccessExt(uploadData, rspStr.orEmpty(), extParam)
        }
        if (uploadData.callbackInThread) {
            runnable.run()
        } else {
            TaskExecutor.runTaskOnUiThread(runnable)
        }
    }

    interface ProgressRequestListener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
    }

    /**
     * Delegates content type, length and bytes to the wrapped body and adds only progress
     * reporting.
     */
    internal class ProgressRequestBody(
        private val requestBody: RequestBody,
        val progressListener: ProgressRequestListener
    ): RequestBody() {

        private var bufferedSink: BufferedSink? = null

        override fun contentType(): MediaType? {
            return requestBody.contentType()
        }

        override fun writeTo(sink: BufferedSink) {
            // A new counting sink is made on each writeTo, so the counters restart if the body is
            // written again.
            bufferedSink = sink(sink).buffer()

            bufferedSink?.let {
                requestBody.writeTo(it)
                it.flush()
            }
        }

        private fun sink(sink: Sink): Sink {
            return object: ForwardingSink(sink) {

                var bytesWritten: Long = 0L
                var contentLength: Long = 0L

                @Throws(IOException::class)
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)

                    // The content length is read on the first write and then kept; done is true
                    // only when the written total equals it exactly.
                    if (contentLength == 0L) {
                        contentLength = contentLength()
                    }

                    bytesWritten += byteCount
                    progressListener.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength)
                }
            }
        }

        override fun contentLength(): Long {
            return requestBody.contentLength()
        }
    }

}
