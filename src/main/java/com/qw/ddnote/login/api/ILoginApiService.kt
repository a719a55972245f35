/*
 * Login entry points; toLogin's agree flag defaults to false when omitted.
 */
package com.qw.ddnote.login.api

import android.app.Activity
import android.content.Context

interface ILoginApiService {
    fun toLogin(context: Context, agree: Boolean = false)
    fun showLoginDialog(activity: Activity)
}
