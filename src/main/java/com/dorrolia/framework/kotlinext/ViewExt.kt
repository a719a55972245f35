package com.dorrolia.framework.kotlinext

import android.view.View
import com.dorrolia.framework.core.statistics.StatisticsUtil

fun View.onClick(listener: View.OnClickListener, key: String? = null) {
    setOnClickListener {
        // Report the statistics event for each click, then forward it
        key?.run {
            // A null key skips the statistics event, but the click is still forwarded to the
            // listener.
            StatisticsUtil.onEvent(key)
        }
        listener.onClick(it)
    }
}
