/*
 * Application base that sets up RuntimeContext as soon as the process is created.
 */
package com.dorrolia.baseutil.env

import android.app.Application

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        RuntimeContext.init(this)
    }
}
