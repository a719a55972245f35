/*
 * Serves the axis lookup for IMeServiceApi by creating a fresh MeServiceApi on every buildService
 * call.
 */
package com.qw.ddnote.me.api

import com.teltador.core.axis.ServiceProvider
import com.qw.ddnote.me.MeServiceApi

class `IMeServiceApi$$Proxy` : ServiceProvider<IMeServiceApi> {

    override fun buildService(clazz: Class<IMeServiceApi>): IMeServiceApi {
        return MeServiceApi()
    }
}
