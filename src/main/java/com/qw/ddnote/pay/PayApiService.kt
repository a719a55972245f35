/*
 * Opens the VIP screen for other modules through the pay service interface.
 */
package com.qw.ddnote.pay

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.qw.ddnote.pay.api.IPayApiService

class PayApiService : IPayApiService {
    companion object {
        const val TAG = "PayApiService"
    }

    override fun toVipActivity(ctx: Context) {
        val intent = Intent(ctx, VipActivity::class.java)
        // A non-Activity context has no task to launch into, so Android requires the new-task
        // flag.
        if (ctx !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        ctx.startActivity(intent)
    }


}
