/*
 * Declares toVipActivity, the one operation this service exposes, taking a Context.
 */
package com.qw.ddnote.pay.api

import android.content.Context

interface IPayApiService {
    fun toVipActivity(ctx: Context)
}
