/*
 * Shows a dialog-style screen with a transparent background that offers QQ and WeChat login
 * through LoginViewModel. Each button logs an event, shows loading and calls login with an
 * ELoginType. The ViewModel's mLoginResult ends the flow: it hides loading, then closes the screen
 * with a success toast or keeps it open with an error. Authorization results reach the ViewModel
 * in two ways, as a ThirdLoginResponse over EventBus while registered and through
 * onActivityResult.
 */
package com.qw.ddnote.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.dorrolia.auth.ELoginType
import com.dorrolia.baseutil.toast.AppToastUtil
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.qw.ddnote.appbase.login.protocol.ThirdLoginResponse
import com.qw.ddnote.login.databinding.ActivityLoginDialogBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginDialogActivity : BaseActivity() {

    companion object {
        const val EXTRA_SHOW_DEV = "extra_show_dev"
    }

    private val vb by lazy {
        ActivityLoginDialogBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val mLoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun getAFConfigure(): AFConfigure {
        return AFConfigure(contentLayout = vb.root).apply {
            setBackgroundColor(android.R.color.transparent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        StatisticsUtil.onEvent(LoginStatisticsKey.LOGIN_DIALOG_SHOW)

        // Bound to this activity's lifecycle. On false the dialog stays open, so the user can
        // retry.
        mLoginViewModel.mLoginResult.observe(this) {
            hideLoading()
            if (it) {
                AppToastUtil.success(R.string.login_successful)
                finish()
            } else {
                AppToastUtil.error(R.string.login_failed)
            }
        }
        vb.tvBtnLoginQQ.setOnClickListener {
            StatisticsUtil.onEvent(LoginStatisticsKey.FACEBOOK_LOGIN_BTN_CLICK)

            showLoading()
            mLoginViewModel.login(this, ELoginType.QQ)
        }

        vb.tvBtnLoginWechat.setOnClickListener {
            StatisticsUtil.onEvent(LoginStatisticsKey.GOOGLE_LOGIN_BTN_CLICK)

            showLoading()
            mLoginViewModel.login(this, ELoginType.WECHAT)
        }

        // A tap outside the content closes the dialog without logging in.
        vb.layoutOutside.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 微信授权结果（WXEntryActivity 转发）
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatLoginResp(resp: ThirdLoginResponse) {
        mLoginViewModel.wechatLoginRsp(resp)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mLoginViewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Because the fade is set in finish, every way of closing uses it, including the outside tap
     * and a successful login.
     */
    override fun finish() {
        super.finish()
        // 取消默认的关闭动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
