/*
 * Turns each upload or download request into a task and runs it on a fixed pool of ten threads. At
 * most ten tasks run at once, and later ones wait in the pool's queue.
 */
package cn.com.dranelix.fileloader

import cn.com.dranelix.fileloader.base.BaseFileLoadTask
import cn.com.dranelix.fileloader.download.FileDownloadData
import cn.com.dranelix.fileloader.download.FileDownloadTask
import cn.com.dranelix.fileloader.uploader.FileUploadData
import cn.com.dranelix.fileloader.uploader.FileUploadTask
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FileLoadingEngine {

    companion object{
        private const val MAX_LOADING_SIZE = 10
    }

    private val engineExecutor: Executor = Executors.newFixedThreadPool(MAX_LOADING_SIZE)
    private val taskExecutor: Executor = Executors.newFixedThreadPool(MAX_LOADING_SIZE)

    fun upload(data: FileUploadData) {
        val task = FileUploadTask(data)
        submit(task)
    }

    fun download(data: FileDownloadData) {
        val task = FileDownloadTask(data)
        submit(task)
    }

    /**
     * BaseFileLoadTask extends Thread, but here it is handed to the pool as a Runnable, so its run
     * method executes on a pool thread.
     */
    private fun submit(task: BaseFileLoadTask) {
        taskExecutor.execute(task)
    }
}
