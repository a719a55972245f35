/*
 * Holds the signed-in user's profile in memory and keeps it in step with a file cache, the
 * AuthModel account and a database copy of that account. On first use, the init block reads the
 * cached UserInfo from file. Its callback stores the profile, marks the model initialized, posts
 * the account-init-finish LoginEvent and replays any token check that was requested earlier.
 * serverLogin and updateUser send network requests whose success paths go through onLogin and
 * updateUserInfoCache. onLogout clears every store, and both login and logout are announced over
 * EventBus.
 */
package com.qw.ddnote.appbase.login

import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.auth.AuthModel
import com.dorrolia.auth.AuthState
import com.dorrolia.auth.FMAccount
import com.dorrolia.baseutil.cache.FileCacheManager
import com.dorrolia.baseutil.db.GsonDBCacheUtil
import com.dorrolia.baseutil.log.FMLog
import com.ob.note.appbase.R
import com.qw.ddnote.appbase.cache.CacheFilePath
import com.qw.ddnote.appbase.event.UserUpdateSuccess
import com.qw.ddnote.appbase.login.event.LoginEvent
import com.qw.ddnote.appbase.login.event.LoginEventType
import com.qw.ddnote.appbase.login.protocol.ProCheckToken
import com.qw.ddnote.appbase.login.protocol.ProGetUserInfo
import com.qw.ddnote.appbase.login.protocol.ProGuestLogin
import com.qw.ddnote.appbase.login.protocol.ProWxLogin
import com.qw.ddnote.appbase.login.protocol.ServerLoginResp
import org.greenrobot.eventbus.EventBus

/**
 *
 * 用户账号信息
 */

object AccountModel {

    private const val TAG = "AccountModel"

    /**
     * Null after logout or when the file cache held no profile.
     */
    private var mUserInfo: UserInfo? = null

    // 初始化
    private var mInit = false

    // 检查 token 时机
    private var mNeedCheckToken = false

    fun getUserInfo(): UserInfo? {
        return mUserInfo
    }

    /**
     * mInit only becomes true inside this callback, so code that needs the profile should wait for
     * the TYPE_ACCOUNT_INIT_FINISH event.
     */
    init {
        FileCacheManager.readFromFile(CacheFilePath.USER_INFO, UserInfo::class.java) {
            FMLog.debug(TAG, "AccountModel init, $it")
            mUserInfo = it
            mInit = true
            EventBus.getDefault().post(LoginEvent(LoginEventType.TYPE_ACCOUNT_INIT_FINISH))

            // 如果有检查 token 任务，此刻检查一次
            if (mNeedCheckToken) {
                // The flag is cleared first; checkToken now sees mInit true and runs the request
                // instead of deferring again.
                mNeedCheckToken = false
                checkToken()
            }
        }
    }

    /**
     * 登录
     * @param loginType [LoginType]
     * @param function 业务侧回调处理
     */
    fun serverLogin(
        loginType: String,
        code: String? = null,
        deviceId: String? = null,
        function: ((suc: Boolean) -> Unit)? = null
    ) {
        // Only WECHAT and GUEST build a protocol; any other type, such as SMS, returns without
        // calling function, so the caller gets no callback at all.
        val protocol = when (loginType) {
            LoginType.WECHAT -> {
                // The caller must pass code for WECHAT, and deviceId for GUEST; a null value
                // throws NullPointerException here.
                code!!
                ProWxLogin(code)
            }
            LoginType.GUEST -> {
                deviceId!!
                ProGuestLogin(deviceId)
            }
            else -> return
        }
        HttpMaster.INSTANCE.request(protocol, object : ProtocolCallback<ServerLoginResp> {
            override fun onFail(fromType: DataFrom?, errRsp: HttpErrorRsp?) {
                FMLog.debug(
                    TAG,
                    "serverLogin onFail code=${errRsp?.code}, msg=${errRsp?.message}"
                )
                function?.invoke(false)
            }

            override fun onSuccess(fromType: DataFrom?, rsp: ServerLoginResp?) {
                FMLog.debug(
                    TAG,
                    "serverLogin onSuccess code=${rsp?.userInfo}, hadInfo"
                )
                // A missing response or missing userInfo counts as failure, so function receives
                // false and nothing is stored.
                rsp?.userInfo ?: return onFail(fromType, null)

                // The account is stored and the login event posted before the profile cache is
                // updated; function is called last, with true.
                onLogin(rsp)
                updateUserInfoCache(rsp.userInfo)
                function?.invoke(true)
            }

        })
    }

    /**
     * 检查 token 是否过期
     */
    fun checkToken() {
        // Calls made before the file is read only set a flag, so the init callback runs the check
        // once, however many calls came in.
        if (!mInit) {
            // 初始化完成后再检查
            mNeedCheckToken = true
            return
        }
        val oauth = AuthModel.getToken()
        // With no stored token, onLogout(true) clears all state and posts an automatic logout
        // without sending any request.
        if (oauth.isNullOrEmpty()) {
            FMLog.debug(TAG, "oauth is null, token invalid")
            onLogout(true)
            return
        }

        HttpMaster.INSTANCE.request(ProCheckToken(), object : ProtocolCallback<Boolean> {
            override fun onFail(fromType: DataFrom?, errRsp: HttpErrorRsp?) {
                FMLog.debug(TAG, "checkToken onFail code=${errRsp?.code}, msg=${errRsp?.message}")
            }

            override fun onSuccess(fromType: DataFrom?, rsp: Boolean?) {
                FMLog.debug(TAG, "checkToken onSuccess code=$rsp")
            }
        })
    }

    /**
     * isAuto is copied onto the posted event, so listeners can tell a checkToken-triggered logout
     * (true) from the default false.
     */
    fun onLogout(isAuto: Boolean = false) {
        FMLog.debug(TAG, "onLogout")
        // Every store is cleared before the event is posted, so listeners see a fully logged-out
        // model.
        AuthModel.updateAccount(null)
        AuthModel.updateAuthState(AuthState.NOT_LOGIN)
        GsonDBCacheUtil.clearCache(R.string.db_fm_account)
        mUserInfo = null
        FileCacheManager.clearCache(CacheFilePath.USER_INFO)
        EventBus.getDefault()
            .post(LoginEvent(LoginEventType.TYPE_LOGOUT).apply { this.isAuto = isAuto })
    }

    fun onLogin(rsp: ServerLoginResp) {
        val account = FMAccount(
            rsp.userInfo.id,
            rsp.token,
            rsp.userInfo.name,
            rsp.userInfo.avatar
        )
        AuthModel.updateAccount(account)
        // This database copy is what initAuthModel restores on a later start.
        GsonDBCacheUtil.saveCache(R.string.db_fm_account, account)
        AuthModel.updateAuthState(AuthState.SUCCESS)
        EventBus.getDefault().post(LoginEvent(LoginEventType.TYPE_LOGIN))
    }

    fun initAuthModel() {
        // When nothing is cached, AuthModel is left unchanged.
        GsonDBCacheUtil.getCache(R.string.db_fm_account, FMAccount::class.java)?.let {
            AuthModel.updateAccount(it)
        }
    }

    fun updateUserInfoCache(userInfo: UserInfo) {
        mUserInfo = userInfo
        FMLog.info(TAG, "updateUserInfoCache: $userInfo")
        // Memory and file are both updated, so the next init reads this profile back.
        FileCacheManager.saveToFile(userInfo, CacheFilePath.USER_INFO)
    }

    fun updateUser() {
        val uid = AuthModel.uid
        HttpMaster.INSTANCE.request(ProGetUserInfo(uid), object : ProtocolCallback<UserInfo> {
            override fun onFail(fromType: DataFrom?, errRsp: HttpErrorRsp?) {
                FMLog.debug(
                    TAG,
                    "updateUser onFail code=${errRsp?.code}, msg=${errRsp?.message}"
                )
            }

            override fun onSuccess(fromType: DataFrom?, rsp: UserInfo?) {
                FMLog.debug(TAG, "updateUser onSuccess code=$rsp")
                // A null response is ignored, with no cache update and no UserUpdateSuccess event.
                rsp?.let {
                    updateUserInfoCache(it)
                    EventBus.getDefault().post(UserUpdateSuccess())
                }
            }

        })
    }
}
