/*
 * Web-page requests go to FMRouter by URL alone, with the context and title left unused. toMain
 * starts MainActivity from the given activity.
 */
package com.qw.ddnote

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.qw.ddnote.appbase.route.FMRouter
import com.qw.ddnote.appbase.service.ICommonApiService

class CommonApiService : ICommonApiService {

    override fun toWebView(context: Context, title: String?, url: String) {
        FMRouter.route(url)
    }

    override fun toMain(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
