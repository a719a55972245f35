/*
 * Tracks the app's activities and foreground state through lifecycle callbacks registered by init.
 * Created activities are appended to a list and removed on destroy, so the last entry is the
 * newest one still alive. Starts and stops adjust a counter. Each change schedules a debounced
 * UI-thread check, which notifies listeners only when foreground state differs from what was last
 * reported. The finish helpers walk the list from newest to oldest.
 */
package com.dorrolia.framework.core.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.TaskExecutor

object ActivityStackManager {
    private const val TAG = "ActivityStackManager"
    /**
     * Number of started activities that have not yet stopped; a value above zero means foreground.
     */
    internal var mForegroundActivityNum = 0
    /**
     * Kept in creation order. Entries leave only in onActivityDestroyed, so a finishing activity
     * stays here until it is destroyed.
     */
    internal val mActivityList: MutableList<Activity> = ArrayList()

    private val mLock = Any()
    private val mListener: MutableList<IAppForegroundChangeListener> = mutableListOf()

    /**
     * Example: stop A and start B within one second. The count goes 1→0→1, the task runs once,
     * sees true equal to the stored true, and notifies nobody.
     */
    private val mTask = object : Runnable {
        override fun run() {
            if (mCurrForegroundStatus == isForeground()) {
                return
            }
            mCurrForegroundStatus = isForeground()
            callback()
        }
    }

    /**
     * Null until the first check runs, so that first check always notifies listeners.
     */
    private var mCurrForegroundStatus: Boolean? = null

    internal fun checkForegroundChange() {
        // Removing the pending task before reposting it means that a burst of changes is evaluated
        // once, 1000 ms after the last one.
        TaskExecutor.removeTaskOnUiThread(mTask)
        TaskExecutor.runTaskOnUiThreadDelay(mTask, 1000)
    }

    /**
     * Call once; CommonApplication does this in onCreate. A second call registers the callbacks
     * again, and every start and stop would then be counted twice.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                mActivityList.add(activity)
                FMLog.debug(
                    TAG,
                    "onActivityCreated act size=${mActivityList.size}, currAct=${activity::class.java.simpleName}"
                )
            }

            override fun onActivityStarted(activity: Activity) {
                // counted on start so it stays paired with the decrement in onActivityStopped
                mForegroundActivityNum++
                FMLog.debug(TAG, "onActivityStarted mForegroundActivityNum=$mForegroundActivityNum")
                checkForegroundChange()
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                mForegroundActivityNum--
                FMLog.debug(TAG, "onActivityStopped mForegroundActivityNum=$mForegroundActivityNum")
                checkForegroundChange()
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                mActivityList.remove(activity)
                FMLog.debug(
                    TAG,
                    "onActivityDestroyed remain act size=${mActivityList.size}, curr destroy act=${activity::class.java.simpleName}"
                )
                mActivityList.forEach {
                    FMLog.debug(
                        TAG,
                        "onActivityDestroyed, curr remain act=${it::class.java.simpleName}"
                    )
                }
            }
        })
    }

    fun isBackground(): Boolean {
        return mForegroundActivityNum == 0
    }

    fun isForeground(): Boolean {
        return mForegroundActivityNum > 0
    }

    /**
     * Returns null when no activity is tracked; the returned activity may already be finishing.
     */
    fun currActivity() = mActivityList.lastOrNull()

    fun exitToRoot() {
        val size = mActivityList.size
        FMLog.debug(TAG, "exitToRoot before size=$size")
        // Walks from newest to oldest. finish() does not remove entries (removal waits for
        // onActivityDestroyed), so the indices stay valid and the second log usually shows the
        // same size.
        for (i in size - 1 downTo 0) {
            mActivityList[i].finish()
        }
        FMLog.debug(TAG, "exitToRoot after size=${mActivityList.size}")
    }

    fun exitApp() {
        mActivityList.forEach {
            it.finish()
        }
    }

    fun registerListener(listener: IAppForegroundChangeListener) {
        synchronized(mLock) {
            mListener.add(listener)
        }
    }

    fun unregisterListener(listener: IAppForegroundChangeListener) {
        synchronized(mLock) {
            mListener.remove(listener)
        }
    }

    /**
     * Holds the lock while iterating, so registration from other threads cannot change the list
     * mid-dispatch; every listener receives the same current state.
     */
    private fun callback() {
        synchronized(mLock) {
            mListener.forEach {
                it.onForegroundChange(isForeground())
            }
        }
    }

    /**
     * Finishes the activities newer than the given one, newest first. If the activity is not in
     * the list, every tracked activity is finished.
     */
    fun clearUntil(activity: Activity) {
        for (i in mActivityList.size - 1 downTo 0) {
            if (mActivityList[i] == activity) {
                break
            } else {
                mActivityList[i].finish()
            }
        }
    }

    /**
     * Compares fully qualified class names. Every instance of that class survives, and all other
     * tracked activities are finished.
     */
    fun clearExcept(actName: String) {
        for (i in mActivityList.size - 1 downTo 0) {
            if (mActivityList[i].javaClass.name != actName) {
                mActivityList[i].finish()
            }
        }
    }
}
