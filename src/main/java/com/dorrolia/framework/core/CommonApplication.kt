/*
 * Sets up process-wide services when the app starts, leaving SDK setup to subclasses.
 * attachBaseContext wraps the context in a locale before anything else runs. onCreate then calls
 * beforeCreate ahead of super.onCreate, so the debug flag, logging, statistics and DB cache exist
 * before the base class starts. After that it starts activity tracking and, outside debug,
 * installs crash interception. Subclasses call initUmeng and initBugly themselves.
 */
package com.dorrolia.framework.core

import android.content.Context
import android.os.Looper
import androidx.multidex.MultiDex
import com.dorrolia.baseutil.AndroidPCompat
import com.dorrolia.baseutil.android.LanguageLocaleHelper
import com.dorrolia.baseutil.cockroach.Cockroach
import com.dorrolia.baseutil.cockroach.ExceptionHandler
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.env.BaseApplication
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.ActivityStackManager
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

open class CommonApplication : BaseApplication() {
    override fun onCreate() {
        // Must come before super.onCreate; an override of beforeCreate that skips the super call
        // leaves the debug flag, logging, statistics and the DB cache unset.
        beforeCreate()
        super.onCreate()
        AndroidPCompat.closeAndroidPDialog()
        ActivityStackManager.init(this)
        // beforeCreate sets isDebug to false by default, so interception is installed unless a
        // subclass sets the flag to true.
        if (!RuntimeContext.isDebug) {
            installCockroach()
        }
    }

    open fun beforeCreate() {
        // Assigned first because the statistics init below reads it; statistics end up enabled
        // exactly when isDebug is false.
        RuntimeContext.isDebug = false
        FMLog.init(false)
        StatisticsUtil.init(!RuntimeContext.isDebug)
        CommonDBCache.init(this)
    }

    /**
     * SDK logging is disabled before init so that init itself logs nothing.
     */
    protected fun initUmeng(appKey: String, channel: String) {
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(this, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
    }

    private fun installCockroach() {
        // Each callback forwards its throwable to Bugly as a caught exception, so it only reports
        // if initBugly was called.
        val handler = object : ExceptionHandler() {
            override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable) {
                CrashReport.postCatchedException(throwable)
            }

            override fun onBandageExceptionHappened(throwable: Throwable) {
                throwable.printStackTrace()//打印警告 堆栈
                CrashReport.postCatchedException(throwable)
            }

            // Intentionally empty.
            override fun onEnterSafeMode() {
            }

            // Logs under the AndroidRuntime tag with the main thread, then reports.
            override fun onMayBeBlackScreen(e: Throwable) {
                val thread = Looper.getMainLooper().thread
                FMLog.error(
                    "AndroidRuntime",
                    "--->onUncaughtExceptionHappened:$thread<---$e"
                )
                CrashReport.postCatchedException(e)
            }
        }
        Cockroach.install(handler)
    }

    protected fun initBugly(appId: String, channel: String) {
        val processName: String? = RuntimeContext.currProcessName
        // 初始化Bugly
        val strategy = CrashReport.UserStrategy(this)
        // Uploads only from the main process, whose name equals the package name; a null process
        // name is treated as the main process.
        strategy.isUploadProcess = processName == null || processName == packageName
        strategy.appChannel = channel

        CrashReport.initCrashReport(
            applicationContext,
            appId,
            RuntimeContext.isDebug,
            strategy
        )
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context with the chosen locale before the superclass stores it, so
        // resources resolve in that locale; MultiDex is installed right after.
        super.attachBaseContext(LanguageLocaleHelper.wrapContext(base))
        MultiDex.install(this)
    }
}
