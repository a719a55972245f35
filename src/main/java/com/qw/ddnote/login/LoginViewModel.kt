/*
 * Holds the login screen's state and runs the login flows. login() records the chosen type and,
 * for WeChat, hands off to one lazily created WechatLoginAdapter, turning its listener callbacks
 * into a Boolean on mLoginResult. WeChat login takes two steps: the adapter sends an auth request,
 * and the SDK response must later be passed in through wechatLoginRsp so the same adapter can
 * finish the server login. doGuestLogin picks a persistent device id and logs in to the server as
 * a guest.
 */
package com.qw.ddnote.login

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrolia.auth.ELoginType
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.appbase.login.LoginType
import com.qw.ddnote.appbase.login.protocol.ThirdLoginResponse
import com.qw.ddnote.login.adapter.ILoginListener
import com.qw.ddnote.login.adapter.WechatLoginAdapter

class LoginViewModel : ViewModel() {

    companion object {
        private const val TAG = "LoginViewModel"
    }

    /**
     * Observers get true only on loginSuccess; failure and cancel both post false, and postValue
     * lets callbacks arriving on any thread update it.
     */
    val mLoginResult = MutableLiveData<Boolean>()

    /**
     * One adapter per view model, so the listener stored during doWxLogin is the one notified when
     * wechatLoginRsp arrives.
     */
    private val mWechatLoginAdapter by lazy {
        WechatLoginAdapter()
    }

    /**
     * Kept so onActivityResult can branch on the most recently chosen login type.
     */
    private var mCurrSelectLoginType: ELoginType = ELoginType.NONE

    fun login(context: Context, loginType: ELoginType) {
        mCurrSelectLoginType = loginType
        when (loginType) {
            ELoginType.QQ -> {
            }
            ELoginType.WECHAT -> {
                doWxLogin(context, object : ILoginListener {
                    override fun loginSuccess() = mLoginResult.postValue(true)

                    override fun loginFailed(fail: String) = mLoginResult.postValue(false)

                    override fun loginCancel() = mLoginResult.postValue(false)
                })
            }
            else -> {
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (mCurrSelectLoginType) {
            ELoginType.QQ -> {
            }
            ELoginType.WECHAT -> {
            }
            else -> {
            }
        }
    }

    fun doWxLogin(context: Context, listener: ILoginListener) {
        mWechatLoginAdapter.doLogin(context, listener)
    }

    fun doGuestLogin(context: Context, listener: ILoginListener) {
		// The id comes from the cache first, then the UTDID, then a random string. With no cached
		// id and an empty UTDID, the result is 16 random characters. A cached empty string skips
		// the UTDID and goes straight to the random fallback.
		var deviceId: String? = CommonDBCache.getString(R.string.db_login_device_id, null)
		if (deviceId == null) {
			deviceId = StatisticsUtil.getUtdid(context)
		}
		if (deviceId.isNullOrEmpty()) {
			deviceId = getRandomString(16)
		}
		// Writing the id back means later guest logins reuse the same id.
		CommonDBCache.put(R.string.db_login_device_id, deviceId)
		FMLog.debug(TAG, "doGuestLogin deviceId=$deviceId")
		AccountModel.serverLogin(LoginType.GUEST, null, deviceId) { success ->
			if (!success) {
				listener.loginFailed(ResourceUtil.getString(R.string.login_server_login_failed))
			} else {
				listener.loginSuccess()
			}
		}
    }
    fun wechatLoginRsp(resp: ThirdLoginResponse) {
        mWechatLoginAdapter.loginResp(resp)
    }

    /**
     * Each character is drawn independently from the 62 letters and digits with Kotlin's
     * String.random(). A length of 0 yields an empty string.
     */
    private fun getRandomString(length: Int): String {
        val strBuf = StringBuffer()
        for (i in 0 until length) {
            strBuf.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".random())
        }
        return strBuf.toString()
    }


}
