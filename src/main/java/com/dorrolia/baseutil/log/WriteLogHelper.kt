/*
 * Queues log records and appends them to log.txt in the temp cache directory on a dedicated
 * background thread. writeLog adds each record to a list guarded by mLock and posts message 0 to a
 * handler running on the "FMLog" HandlerThread. The handler takes the oldest record, writes it,
 * and reposts itself until the list is empty. When mCache is false, records are dropped before
 * queuing and the handler thread is never started.
 */
package com.dorrolia.baseutil.log

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

import com.dorrolia.baseutil.cache.CacheFileUtil
import com.dorrolia.baseutil.cache.CommonCacheDir

import java.io.File
import java.io.FileWriter
import java.io.IOException

class WriteLogHelper(val mCache: Boolean = false) {

    /**
     * Lazily starts the HandlerThread on first use, so no thread exists until a record is queued.
     */
    private val mLogHandler: LogHandler by lazy {
        LogHandler(HandlerThread("FMLog").apply {
            start()
        }.looper)
    }
    private val mLock = Object()
    private val mLogDataList = mutableListOf<FMLogData>()
    private var mIsWriting = false

    fun writeLog(tag: String, content: String) {
        writeLog(FMLogData(tag, content))
    }

    fun writeLog(log: FMLogData) {
        if (!mCache) return
        synchronized(mLock) {
            mLogDataList.add(log)
        }
        mLogHandler.also {
            // Clearing pending message 0 before sending keeps at most one queued; records added
            // meanwhile are still drained because the handler reposts until the list is empty.
            it.removeMessages(0)
            it.sendEmptyMessage(0)
        }
    }

    inner class LogHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val log = synchronized(mLock) {
                // An empty list returns from handleMessage without reposting, which ends the drain
                // loop.
                if (mLogDataList.size <= 0) return
                mLogDataList.removeAt(0)
            }
            // One record is written per message, so other messages on the looper can run between
            // writes.
            doWriteLog(log)
            mLogHandler.also {
                it.removeMessages(0)
                it.sendEmptyMessage(0)
            }
        }
    }

    private fun doWriteLog(log: FMLogData) {
        if (mIsWriting) return
        // Holding mLock during the file write makes writeLog callers on other threads wait until
        // the write finishes.
        synchronized(mLock) {
            val cacheFile = CacheFileUtil.getCacheFile(CommonCacheDir.temp)
            val writeFile = File(cacheFile, "log.txt").absolutePath
            try {
                // The file is opened in append mode for each record and closed by use.
                FileWriter(writeFile, true).use { writer ->
                    writer.write("${log.tag}-${log.content}" + "\n")
                }
            } catch (e: IOException) {
                // On IOException the record is lost and only the stack trace is printed.
                e.printStackTrace()
            }
        }
    }

}
