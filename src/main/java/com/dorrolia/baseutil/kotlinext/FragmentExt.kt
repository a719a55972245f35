/*
 * Starts an activity by class, using the fragment's current context.
 */
package com.dorrolia.baseutil.kotlinext

import android.content.Intent
import androidx.fragment.app.Fragment

fun Fragment.toActivity(clazz: Class<*>) {
    val intent = Intent(context, clazz)
    startActivity(intent)
}
