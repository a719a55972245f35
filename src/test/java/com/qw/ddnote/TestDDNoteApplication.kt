package com.qw.ddnote

import com.dorrolia.baseutil.DevUtil
import com.qw.ddnote.server.RestServer

class TestDDNoteApplication : DDNoteApplication() {
    companion object { val server: RestServer by lazy { RestServer.start(0) } }
    override fun beforeCreate() {
        super.beforeCreate()
        DevUtil.setDomainType(DevUtil.DOMAIN_CUSTOM)
        DevUtil.setCustomDomain(server.baseUrl())
    }
}
