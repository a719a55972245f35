/*
 * Acts as a process-wide entry point that records upload and download requests and passes each one
 * to a single shared FileLoadingEngine, which runs it as a task on a thread pool. initConfig must
 * run before checkSuccess or getRspUrl, because fileLoaderConfig is lateinit and reading it
 * earlier throws. Each request is added to its list under mLock before the engine receives it, and
 * it stays there until removeUploadData or removeDownloadData drops it.
 */
package cn.com.dranelix.fileloader

import cn.com.dranelix.fileloader.download.FileDownloadData
import cn.com.dranelix.fileloader.download.IFileDownloadListener
import cn.com.dranelix.fileloader.uploader.FileUploadData
import cn.com.dranelix.fileloader.uploader.IFileUploadListener
import okhttp3.OkHttpClient

object FileLoader {

    lateinit var fileLoaderConfig: FileLoaderConfig

    var mClient: OkHttpClient? = null

    private val mUploadDataList = arrayListOf<FileUploadData>()

    private val mDownloadDataList = arrayListOf<FileDownloadData>()

    private val mFileTaskEngine = FileLoadingEngine()

    /**
     * Guards both request lists, so adds and removes made from different threads do not
     * interleave.
     */
    private  val mLock = Any()

    fun initConfig(client: OkHttpClient, config: FileLoaderConfig) {
        mClient = client
        this.fileLoaderConfig = config
    }


    /**
     * Wraps the path in a new FileUploadData and returns that same object, so the caller can
     * observe it or later pass it to removeUploadData.
     */
    fun upload(localPath: String, listener: IFileUploadListener? = null): FileUploadData {
        val data = FileUploadData(localPath = localPath, listener = listener)
        upload(data)
        return data
    }

    /**
     * 上传文件
     */
    fun upload(data: FileUploadData) {
        synchronized(mLock) {
            mUploadDataList.add(data)
        }
        mFileTaskEngine.upload(data)
    }

    /**
     * 下载文件
     */
    fun download(data: FileDownloadData) {
        synchronized(mLock) {
            mDownloadDataList.add(data)
        }
        mFileTaskEngine.download(data)
    }

    fun download(
        url: String,
        savePath: String,
        progressCallback: Boolean = false,
        callbackInThread: Boolean = false,
        listener: IFileDownloadListener? = null
    ): FileDownloadData {
        val data = FileDownloadData(
            url = url,
            savePath = savePath,
            progressCallback = progressCallback,
            callbackInThread = callbackInThread,
            listener = listener
        )
        download(data)
        return data
    }

    fun removeUploadData(data: FileUploadData) {
        synchronized(mLock) {
            mUploadDataList.remove(data)
        }
    }

    fun removeDownloadData(data: FileDownloadData) {
        synchronized(mLock) {
            mDownloadDataList.remove(data)
        }
    }

    /**
     * Delegates through fileLoaderConfig to its listener, so this returns false when no listener
     * is set.
     */
    fun checkSuccess(response: String?): Boolean {
        return fileLoaderConfig.checkSuccess(response)
    }

    fun getRspUrl(response: String?): String? {
        return fileLoaderConfig.getRspUrl(response)
    }

}
