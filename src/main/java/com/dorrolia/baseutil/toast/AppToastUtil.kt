/*
 * Shows short toasts on the application context through the UI-thread helper, so callers on any
 * thread may use it; success and error variants show the same toast.
 */
package com.dorrolia.baseutil.toast

import android.widget.Toast
import androidx.annotation.StringRes
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.thread.TaskExecutor

object AppToastUtil {
    fun show(text: String?) {
        // Null or blank text shows nothing.
        if (text.isNullOrBlank()) return
        TaskExecutor.runTaskOnUiThread(Runnable {
            Toast.makeText(RuntimeContext.applicationContext, text, Toast.LENGTH_SHORT).show()
        })
    }

    fun show(@StringRes resId: Int) = show(RuntimeContext.applicationContext.getString(resId))

    fun success(@StringRes resId: Int) = show(resId)

    fun error(text: String?) = show(text)

    fun error(@StringRes resId: Int) = show(resId)
}
