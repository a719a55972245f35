/*
 * Persists objects as JSON files under a cache directory, naming each file by the MD5 of a
 * caller-given path. Saves and clears are queued as messages to one background HandlerThread, so
 * they run one at a time in send order. Reads run separately as IO tasks and are not ordered
 * against queued writes, so a read right after a save may see the old file. The directory defaults
 * to the external "cache" folder unless init replaces it.
 */
package com.dorrolia.baseutil.cache

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.dorrolia.baseutil.GsonUtil
import com.dorrolia.baseutil.MD5
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.TaskExecutor
import com.dorrolia.baseutil.thread.excutor.task.NGRunnable
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum
import java.io.File
import java.io.FileReader
import java.io.FileWriter

object FileCacheManager {

    /**
     * Created lazily on the first save or clear, and the thread is started before its looper is
     * read.
     */
    private val mWriteCacheHandler by lazy {
        val thread = HandlerThread("FMLog")
        thread.start()
        val looper = thread.looper
        CacheHandler(looper)
    }

    private var mCacheDir: File? = null

    init {
        mCacheDir = CacheFileUtil.getCacheFile(CommonCacheDir.cache)
    }

    /**
     * Affects only operations handled after the call, since the directory is read when each write
     * or read runs.
     */
    fun init(cacheDir: File) {
        mCacheDir = cacheDir
    }

    data class CacheItem(val obj: Any?, val path: String)

    class CacheHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Every message sent by this object carries a CacheItem, and a null obj means delete.
            val item = msg.obj as CacheItem
            doWriteToFile(item)
        }
    }

    /**
     * clear cache by path
     *
     * @param filePath
     */
    fun clearCache(filePath: String) {
        val message = mWriteCacheHandler.obtainMessage()
        message.obj = CacheItem(null, filePath)
        mWriteCacheHandler.sendMessage(message)
    }

    /**
     * save object to file
     *
     * @param obj
     */
    fun saveToFile(obj: Any, filePath: String) {
        // Empty paths are rejected here, before anything is queued.
        if (filePath.isEmpty()) {
            FMLog.error("save to file failed, $filePath")
            return
        }
        val message = mWriteCacheHandler.obtainMessage()
        message.obj = CacheItem(obj, filePath)
        mWriteCacheHandler.sendMessage(message)
    }

    fun <T> readFromFile(filePath: String, cls: Class<T>, callback: (T?) -> Unit) {
        TaskExecutor.executeTask(object : NGRunnable(NGRunnableEnum.IO) {
            override fun run() {
                var reader: FileReader? = null
                try {
                    // Uses the same name derivation as the writer, so both sides agree on the file
                    // for a given path.
                    val fileName = MD5.md5(filePath)
                    val file = File(mCacheDir, fileName)
                    if (!file.exists()) {
                        // The callback runs on the IO worker thread, not the caller's thread, and
                        // a missing file yields null.
                        return callback(null)
                    }
                    reader = FileReader(file.absoluteFile)
                    val json = reader.readText()
                    val obj = GsonUtil.stringToObject(json, cls)
                    callback(obj)
                } catch (e: Exception) {
                    // Debug builds rethrow, so the callback is not called there.
                    if (RuntimeContext.isDebug) {
                        throw e
                    }
                    return callback(null)
                } finally {
                    reader?.close()
                }
            }
        })
    }


    private var mIsWriting = false
    private fun doWriteToFile(cacheItem: CacheItem) {
        if (mIsWriting) {
            return
        }
        var writer: FileWriter? = null
        try {
            FMLog.debug("doWriteToFile=${Thread.currentThread()}")
            val fileName = MD5.md5(cacheItem.path)
            val file = File(mCacheDir, fileName)
            // Deleting first means a clear request, whose obj is null, ends after this step.
            if (file.exists()) {
                file.delete()
            }
            val obj = cacheItem.obj ?: return
            writer = FileWriter(file)
            val json = GsonUtil.objectToString(obj) ?: return
            writer.write(json)
        } catch (e: Exception) {
            if (RuntimeContext.isDebug) {
                throw e
            }
        } finally {
            writer?.close()
        }
    }

}
