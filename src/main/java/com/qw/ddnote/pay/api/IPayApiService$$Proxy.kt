/*
 * Builds a new PayApiService for each buildService call, ignoring the class argument.
 */
package com.qw.ddnote.pay.api

import com.teltador.core.axis.ServiceProvider
import com.qw.ddnote.pay.PayApiService

class `IPayApiService$$Proxy` : ServiceProvider<IPayApiService> {
    override fun buildService(clazz: Class<IPayApiService>): IPayApiService? {
        return PayApiService()
    }
}
