/*
 * Sends the account-deletion request and reports its outcome through a LiveData that the settings
 * fragment observes. signOut passes a ProSignOut protocol to the shared HttpMaster. On failure it
 * logs the error and posts false; on success it logs, clears the local account through
 * AccountModel.onLogout(false) and posts true.
 */
package com.qw.ddnote.me.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseutil.log.FMLog
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.me.ProSignOut

/**
 * 设置首页ViewModel
 */
class SettingHomeViewModel(application: Application) : AndroidViewModel(application) {

    private companion object {
        const val TAG = "SettingHomeViewModel"
    }

    // 注销结果的 LiveData
    private val _signOutResult = MutableLiveData<Boolean>()
    /**
     * A read-only view, so only this class writes; it has no initial value, so observers receive
     * nothing until a request completes.
     */
    val mSignOutResult: LiveData<Boolean> get() = _signOutResult

    /**
     * 注销
     */
    fun signOut() {
        HttpMaster.INSTANCE.request(ProSignOut(), object : ProtocolCallback<Any> {
            override fun onFail(dataFrom: DataFrom?, httpErrorRsp: HttpErrorRsp?) {
                FMLog.debug(
                    TAG,
                    "signOut failed $dataFrom, code=${httpErrorRsp?.code}, msg=${httpErrorRsp?.message}"
                )
                // setValue must run on the main thread, so this relies on HttpMaster delivering
                // callbacks there.
                _signOutResult.value = false
            }

            override fun onSuccess(dataFrom: DataFrom?, resp: Any?) {
                FMLog.debug(TAG, "signOut success $dataFrom, resp=$resp")
                // The local account is cleared before true is posted, so it is already gone when
                // the fragment finishes the activity.
                AccountModel.onLogout(false)
                _signOutResult.value = true
            }
        })
    }

}
