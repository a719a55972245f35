/*
 * Sends analytics calls to the Umeng MobclickAgent SDK when enabled through init, and otherwise
 * only writes events and page changes to the debug log. mEnable starts false, so every event
 * before init(true) is just logged, and resume and pause calls are dropped. Event calls use the
 * application context from RuntimeContext, while onResume and onPause pass on the caller's
 * context. getUtdid ignores the flag and always queries UTDevice.
 */
package com.dorrolia.framework.core.statistics

import android.content.Context
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.log.FMLog
import com.ta.utdid2.device.UTDevice
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

object StatisticsUtil {

    private var mEnable = false

    fun init(enable: Boolean) {
        mEnable = enable
    }

    fun onEvent(eventID: String) {
        if (mEnable) {
            MobclickAgent.onEvent(RuntimeContext.applicationContext, eventID)
        } else {
            FMLog.debug("StatisticsUtil", "onEvent# eventID = $eventID")
        }
    }

    fun onEvent(eventID: String, label: String) {
        if (mEnable) {
            MobclickAgent.onEvent(RuntimeContext.applicationContext, eventID, label)
        } else {
            FMLog.debug("StatisticsUtil", "onEvent# eventID = $eventID, label = $label")
        }
    }

    /**
     * The map is passed as given when enabled; when disabled, only its string form reaches the
     * log.
     */
    fun onEvent(eventID: String, map: HashMap<String, String>) {
        if (mEnable) {
            MobclickAgent.onEvent(RuntimeContext.applicationContext, eventID, map)
        } else {
            FMLog.debug("StatisticsUtil", "onEvent# eventID = $eventID, map = $map")
        }
    }

    fun onResume(context: Context?) {
        if (mEnable) {
            MobclickAgent.onResume(context)
        }
    }

    fun onPause(context: Context?) {
        if (mEnable) {
            MobclickAgent.onPause(context)
        }
    }

    fun getUtdid(context: Context?): String? {
        return UTDevice.getUtdid(context)
    }

    /**
     * Pages are keyed by the class's fully qualified name, so start and end calls for the same
     * class match up.
     */
    fun onPageStart(aClass: Class<*>) {
        if (mEnable) {
            MobclickAgent.onPageStart(aClass.name)
        } else {
            FMLog.debug("StatisticsUtil", "onEvent# onPageStart = " + aClass.name)
        }
    }

    fun onPageEnd(aClass: Class<*>) {
        if (mEnable) {
            MobclickAgent.onPageEnd(aClass.name)
        } else {
            FMLog.debug("StatisticsUtil", "onEvent# onPageEnd = " + aClass.name)
        }
    }

}
