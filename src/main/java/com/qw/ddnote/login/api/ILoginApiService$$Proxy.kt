/*
 * Gives the axis ServiceProvider a new LoginApiService on every buildService call for
 * ILoginApiService.
 */
package com.qw.ddnote.login.api

import com.teltador.core.axis.ServiceProvider
import com.qw.ddnote.login.LoginApiService

class `ILoginApiService$$Proxy` : ServiceProvider<ILoginApiService> {

    override fun buildService(clazz: Class<ILoginApiService>): ILoginApiService {
        return LoginApiService()
    }
}
