package com.dorrolia.shimeji.lite.me.dev

import android.app.Activity

class DevActivity: Activity() {
    companion object {
        fun toDev(activity: Activity) {

        }
    }
}
