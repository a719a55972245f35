/*
 * Activity extensions that check and request runtime permissions and start another activity by its
 * class.
 */
package com.dorrolia.baseutil.kotlinext

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Activity.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

fun Activity.hasPermission(permissionArr: Array<String>): Boolean {
    // all returns true for an empty array, so no permissions counts as granted.
    return permissionArr.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}

fun Activity.reqPermissions(permissionArr: Array<String>, requestCode: Int = 0) {
    // With the default code 0, results reach onRequestPermissionsResult with requestCode 0.
    ActivityCompat.requestPermissions(this, permissionArr, requestCode)
}

fun Activity.toActivity(targetActivity: Class<*>) {
    startActivity(Intent(this, targetActivity))
}
