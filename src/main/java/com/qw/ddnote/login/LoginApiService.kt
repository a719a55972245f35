/*
 * Opens the login screens for other modules: LoginActivity with the agree flag as an extra, or
 * LoginDialogActivity.
 */
package com.qw.ddnote.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.qw.ddnote.login.api.ILoginApiService

class LoginApiService : ILoginApiService {
    override fun toLogin(context: Context, agree: Boolean) {
        val intent = Intent(context, LoginActivity::class.java)
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) {
            intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.putExtra(LoginActivity.KEY_AGREE, agree)
        context.startActivity(intent)
    }

    override fun showLoginDialog(activity: Activity) {
        activity.startActivity(Intent(activity, LoginDialogActivity::class.java))
    }
}
