package com.qw.ddnote

import android.os.Environment
import com.dorrolia.baseutil.DevUtil
import com.qw.ddnote.server.RestServer
import org.robolectric.shadows.ShadowEnvironment

/** Robolectric starts this in place of DDNoteApplication: a device with storage, the server setting on the stand-in. */
class TestDDNoteApplication : DDNoteApplication() {
    companion object {
        val server: RestServer by lazy { RestServer.start(0) }
    }

    override fun beforeCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        super.beforeCreate()
        DevUtil.setDomainType(DevUtil.DOMAIN_CUSTOM)
        DevUtil.setCustomDomain(server.baseUrl())
    }
}
