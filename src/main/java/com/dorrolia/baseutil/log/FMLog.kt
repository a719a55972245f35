/*
 * Gates Android logcat output behind an enable flag and a numeric print level. In debug builds it
 * prefixes each message with the caller's file and line, and it hands info and error messages to
 * WriteLogHelper for optional caching to a file. init sets the three switches; until it runs
 * mEnable is false, and only printList/printMap output appears. Every public debug, warn, info and
 * error overload chooses a default tag or takes the given one, then funnels into one inner method
 * per level, where the gate check happens.
 */
package com.dorrolia.baseutil.log

import android.util.Log

import com.dorrolia.baseutil.env.RuntimeContext

object FMLog {
    const val LEVEL_PRINT_NULL = 0

    const val LEVEL_PRINT_DEBUG = 1

    const val LEVEL_PRINT_WARN = 2

    /**
     * Shares value 2 with LEVEL_PRINT_WARN; the gates below compare against LEVEL_PRINT_DEBUG, so
     * warn, info and error switch on together.
     */
    const val LEVEL_PRINT_INFO = 2

    const val LEVEL_PRINT_ERROR = 3

    const val LEVEL_PRINT_TOAST = 4

    /**
     * Created on the first info or error call, using mCache as it stands at that moment.
     * WriteLogHelper keeps that value, so init must run before the first such call for the cache
     * setting to apply.
     */
    private val mWriteLogHelper by lazy {
        WriteLogHelper(mCache)
    }

    private var mEnable = false

    internal var mCache = false

    /**
     * 0:不打印任何log。
     * 1:只打印 Debug log
     * 2及以上:同时打印 Warn、Info、Error log
     */
    var mPrintLevel = LEVEL_PRINT_TOAST

    /**
     * Example: init(true, printLevel = 1) lets only debug and mark through, while any level of 2
     * or more also enables warn, info and error.
     */
    fun init(enable: Boolean, cache: Boolean = false, printLevel: Int = LEVEL_PRINT_TOAST) {
        mEnable = enable
        mCache = cache
        mPrintLevel = printLevel
    }

    // Inlined so that stack trace index 2 points at the caller of the public log method (index 1 from mark)
    private inline fun getLogContent(content: Any?, index: Int = 2): String {
        // 增加代码者缀，方便查找
        return if (RuntimeContext.isDebug) {
            val stackTrace = Throwable().stackTrace
            val stackTraceElement = stackTrace[index]
            if (stackTraceElement != null) {
                "[${stackTraceElement.fileName}:${stackTraceElement.lineNumber}]: ${content}"
            } else {
                "get stack trace null: $content"
            }
        } else {
            // A null content becomes the text "null" here.
            content.toString()
        }
    }

    fun mark() {
        if (mEnable && mPrintLevel > LEVEL_PRINT_NULL) {
            // Index 1 because mark has no inner method layer between it and the caller.
            val content = getLogContent("mark", 1)
            Log.d("FM_DEBUG", content)
        }
    }

    fun debug(content: Any?) {
        innerDebug("FM_DEBUG", content)
    }

    fun debug(tag: String, content: Any?) {
        innerDebug(tag, content)
    }

    fun warn(content: Any?) {
        innerWarn("FM_WARNING", content)
    }

    fun warn(tag: String, content: Any?) {
        innerWarn(tag, content)
    }

    fun info(content: Any?) {
        innerInfo("FM_INFO", content)
    }

    fun info(tag: String, content: Any?) {
        innerInfo(tag, content)
    }

    fun error(content: Any?) {
        innerError("FM_ERROR", content)
    }

    fun error(tag: String, content: Any?) {
        innerError(tag, content)
    }

    private fun innerDebug(tag: String, content: Any?) {
        // Debug output needs the level above 0, while the other inner methods need it above 1.
        if (mEnable && mPrintLevel > LEVEL_PRINT_NULL) {
            val logContent = getLogContent(content)
            Log.d(tag, logContent)
        }
    }

    private fun innerWarn(tag: String, content: Any?) {
        if (mEnable && mPrintLevel > LEVEL_PRINT_DEBUG) {
            val logContent = getLogContent(content)
            Log.w(tag, logContent)
        }
    }

    private fun innerInfo(tag: String, content: Any?) {
        if (mEnable && mPrintLevel > LEVEL_PRINT_DEBUG) {
            val logContent = getLogContent(content)
            // The record goes to the file helper before logcat; the helper drops it when caching
            // is off.
            mWriteLogHelper.writeLog(tag, logContent)
            Log.i(tag, logContent)
        }
    }

    private fun innerError(tag: String, content: Any?) {
        if (mEnable && mPrintLevel > LEVEL_PRINT_DEBUG) {
            val logContent = getLogContent(content)
            mWriteLogHelper.writeLog(tag, logContent)
            Log.e(tag, logContent)
        }
    }

    fun printList(array: Collection<*>?) {
        printList("FM_PRINT_LIST", array)
    }

    fun printList(tag: String, array: Collection<*>?) {
        // Both printList and printMap log at debug level regardless of mEnable and mPrintLevel.
        if (array == null) return
        array.forEach {
            Log.d(tag, "value: $it")
        }
    }

    fun printMap(map: Map<*, *>?) {
        printMap("FM_PRINT_MAP", map)
    }

    fun printMap(tag: String, map: Map<*, *>?) {
        if (map == null) return
        map.forEach {
            Log.d(tag, "key: ${it.key}; value: ${it.value}")
        }
    }

    // Does nothing
    fun error(tag: String, content: String, extra: Any?) {
    }
}
