/*
 * Holds process-wide launch state. BaseApplication.onCreate calls init, which records the context,
 * package name and process name, and marks the main process. It also bumps a launch counter and
 * keeps a first-launch timestamp, both persisted in CommonDBCache. The remaining flags are set
 * from outside, and onAppExit clears the cold-launch flag.
 */
package com.dorrolia.baseutil.env

import android.content.Context
import android.os.Process
import android.text.TextUtils
import com.dorrolia.baseutil.R
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.time.TimeUtils
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object RuntimeContext {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context
    /**
     * Only ever set to true, and only when the process name equals the package name.
     */
    var isMainProcess = false
    var launchCount = 1

    /**
     * app是应用被启动后的第一个生命周期，所以在启动期间每次触发onCreate就认为是一次冷启动。
     */
    var isColdLaunch = true
    lateinit var packageName: String
    var currProcessName: String? = null
    var firstLaunchTime: Long = 0

    var isDebug = false
    var serverAgentId = 0
    var buildTime = ""
    var isForeground = false
    fun init(ctx: Context) {
        applicationContext = ctx
        packageName = ctx.packageName
        currProcessName = processName
        if (TextUtils.equals(packageName, currProcessName)) {
            isMainProcess = true
        }
        // Holds the count from before this start: on the first launch the stored 0 is read and 1
        // is written, so launchCount is 0.
        launchCount = CommonDBCache.getInt(R.string.db_launch_count, 0)
        CommonDBCache.put(R.string.db_launch_count, launchCount + 1)
        var firstLaunch = CommonDBCache.getLong(R.string.db_first_launch_time, 0)
        // Zero means the time was never stored, so the first start time is written once and kept
        // from then on.
        if (firstLaunch == 0L) {
            firstLaunch = System.currentTimeMillis()
            CommonDBCache.put(R.string.db_first_launch_time, firstLaunch)
        }
        firstLaunchTime = firstLaunch
    }

    fun onAppExit() {
        isColdLaunch = false
    }

    /**
     * 获取进程名称
     */
    private val processName: String?
        get() {
            var reader: BufferedReader? = null
            return try {
                reader = BufferedReader(FileReader("/proc/" + Process.myPid() + "/cmdline"))
                var processName: String? = reader.readLine()
                if (!TextUtils.isEmpty(processName)) {
                    // The cmdline ends in NUL bytes, and this trim strips them because NUL is
                    // below ' '.
                    processName = processName!!.trim { it <= ' ' }
                }
                processName
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
                // On any failure the name is null, so isMainProcess stays false.
                null
            } finally {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (ignored: IOException) {
                        ignored.printStackTrace()
                    }
                }
            }
        }

    fun isTodayInstalled(): Boolean {
        // Before init, firstLaunchTime is 0, so this compares the epoch with today.
        return TimeUtils.isSameDay(firstLaunchTime, System.currentTimeMillis())
    }
}
