/*
 * Sends URLs starting with http, https included, to an external VIEW intent and sends every other
 * URL to ARouter.
 */
package com.qw.ddnote.appbase.route

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrolia.framework.core.activity.ActivityStackManager

object FMRouter {
    fun route(url: String) {
        if (url.startsWith("http")) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // If no activity is current, the web URL is silently not opened.
            ActivityStackManager.currActivity()?.let { act ->
                act.startActivity(intent)
            }
        } else {
            ARouter.getInstance().build(Uri.parse(url)).navigation()
        }
    }
}
