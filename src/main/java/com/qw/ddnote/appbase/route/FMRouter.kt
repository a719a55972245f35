package com.qw.ddnote.appbase.route

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrolia.framework.core.activity.ActivityStackManager

object FMRouter {
    fun route(url: String) {
        if (url.startsWith("http")) {
            val uri = Uri.parse(url)
            val it = Intent(Intent.ACTION_VIEW, uri)
            ActivityStackManager.currActivity()?.let { act ->
                act.startActivity(it)
            }
        } else {
            ARouter.getInstance().build(Uri.parse(url)).navigation()
        }
    }
}
