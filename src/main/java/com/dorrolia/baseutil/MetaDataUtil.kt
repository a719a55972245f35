/*
 * Reads meta-data values declared in the app manifest for the given context's package, using
 * PackageManager with GET_META_DATA. Both getters log any exception and return the caller's
 * default. This covers an unknown package, or a null metaData bundle when the manifest declares no
 * meta-data.
 */
package com.dorrolia.baseutil

import android.content.Context
import android.content.pm.PackageManager

import com.dorrolia.baseutil.log.FMLog

object MetaDataUtil {

    fun getString(context: Context, key: String, defaultValue: String? = null): String? {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Bundle.getString returns the default when the key is absent or maps to null.
            appInfo.metaData.getString(key, defaultValue)
        } catch (e: Exception) {
            FMLog.error(e.toString())
            defaultValue
        }
    }

    fun getInt(context: Context, key: String, defaultValue: Int = 0): Int {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Bundle.getInt returns the default when the key is absent or holds a non-int value.
            appInfo.metaData.getInt(key, defaultValue)
        } catch (e: Exception) {
            FMLog.error(e.toString())
            defaultValue
        }
    }
}
