/*
 * Checks whether a package is installed by asking the package manager for its info.
 */
package com.dorrolia.baseutil.android

import android.content.Context
import android.content.pm.PackageManager

object CommonUtil {

    fun isAppInstalled(context: Context, pkgName: String?): Boolean {
        return isAppInstalled(context, pkgName, 0)
    }

    fun isAppInstalled(context: Context, pkgName: String?, flag: Int): Boolean {
        // Null or empty names return false at once, and an unknown name returns false through the
        // caught exception.
        if (pkgName.isNullOrEmpty()) {
            return false
        }
        return try {
            context.packageManager.getPackageInfo(pkgName, flag) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
