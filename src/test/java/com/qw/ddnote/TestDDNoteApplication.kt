package com.qw.ddnote

import android.os.Environment
import com.dorrolia.auth.AuthModel
import com.dorrolia.auth.AuthState
import com.dorrolia.baseutil.DevUtil
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.server.RestServer
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowEnvironment

/** Robolectric starts this in place of DDNoteApplication: a device with storage, the server setting on the stand-in. */
class TestDDNoteApplication : DDNoteApplication() {
    companion object {
        /**
         * Started on first use and kept for the whole JVM.
         */
        val server: RestServer by lazy { RestServer.start(0) }
    }

    override fun beforeCreate() {
        // a new Application is a new process: the singletons the JVM keeps between tests start afresh
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        AuthModel.updateAccount(null)
        AuthModel.updateAuthState(AuthState.NOT_LOGIN)
        reset(TTAdManagerHolder::class.java, "mInitSucceed", false)
        // Set before super.beforeCreate, so storage is already mounted when it runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        super.beforeCreate()
        // Set after super.beforeCreate, so the domain points at this server whatever super chose.
        DevUtil.setDomainType(DevUtil.DOMAIN_CUSTOM)
        DevUtil.setCustomDomain(server.baseUrl())
    }

    override fun onCreate() {
        super.onCreate()
        reset(AccountModel::class.java, "mUserInfo", null) // after RuntimeContext.init, which AccountModel needs
    }

    private fun reset(cls: Class<*>, field: String, value: Any?) =
        cls.getDeclaredField(field).apply { isAccessible = true }.set(null, value)
}
