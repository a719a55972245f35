/*
 * Contract for two navigation actions; because toWebView defaults title to null, callers may leave
 * it out.
 */
package com.qw.ddnote.appbase.service

import android.app.Activity
import android.content.Context

interface ICommonApiService {

    fun toWebView(context: Context, title: String? = null, url: String)

    fun toMain(activity: Activity)
}
