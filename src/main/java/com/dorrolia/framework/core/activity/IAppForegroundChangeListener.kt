/*
 * Callback interface taking a flag that says whether the app is in the foreground.
 */
package com.dorrolia.framework.core.activity

interface IAppForegroundChangeListener {
    fun onForegroundChange(isForeground:Boolean)
}
