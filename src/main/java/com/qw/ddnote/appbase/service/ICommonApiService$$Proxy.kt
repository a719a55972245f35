/*
 * ServiceProvider that answers each buildService call with a new CommonApiService and ignores the
 * passed class.
 */
package com.qw.ddnote.appbase.service

import com.teltador.core.axis.ServiceProvider
import com.qw.ddnote.CommonApiService

class `ICommonApiService$$Proxy` : ServiceProvider<ICommonApiService> {

    override fun buildService(clazz: Class<ICommonApiService>): ICommonApiService {
        return CommonApiService()
    }
}
