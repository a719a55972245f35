/*
 * Activity with no content of its own; toDev starts it from another activity.
 */
package com.dorrolia.shimeji.lite.me.dev

import android.app.Activity
import android.content.Intent

class DevActivity: Activity() {
    companion object {
        fun toDev(activity: Activity) {
            activity.startActivity(Intent(activity, DevActivity::class.java))
        }
    }
}
