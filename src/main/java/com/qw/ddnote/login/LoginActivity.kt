/*
 * Shows the login screen with a Wx login button, a guest button visible only in debug builds, and
 * an agreement checkbox whose state is saved through LoginHelper. Both buttons start a login only
 * while the box is checked, and both pass the ViewModel one shared listener that reports failure
 * or opens the main screen. Wx authorization results arrive as ThirdLoginResponse over EventBus
 * and are forwarded to the ViewModel, so this activity must stay registered from onCreate to
 * onDestroy. The agreement sentence gets two colored, clickable ranges that open web pages.
 */
package com.qw.ddnote.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.toast.AppToastUtil
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.kotlinext.onClick
import com.teltador.core.axis.Axis
import com.qw.ddnote.appbase.login.protocol.ThirdLoginResponse
import com.qw.ddnote.appbase.network.UrlConstant
import com.qw.ddnote.appbase.service.ICommonApiService
import com.qw.ddnote.login.adapter.ILoginListener
import com.qw.ddnote.login.databinding.ActivityLoginBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * Describe : 登录页面
 */
class LoginActivity : BaseActivity() {
    companion object {
        const val TAG = "LoginActivity"
        /**
         * Intent extra key under which LoginApiService.toLogin passes its agree flag.
         */
        const val KEY_AGREE = "key_agree"

    }
    /**
     * Inflated with no parent; its root becomes the content layout in getAFConfigure.
     */
    private val vb by lazy {
        ActivityLoginBinding.inflate(LayoutInflater.from(this), null, false)

    }
    private val mViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    /**
     * Shared by both login buttons. Each callback returns early once the activity is destroyed,
     * because a result can arrive after the screen has gone.
     */
    private val mLoginListener = object : ILoginListener {

        override fun loginFailed(fail: String) {
            if (isDestroyed) return
            hideLoading()
            AppToastUtil.error(fail)
        }

        // A cancel only hides the loading indicator and shows no message.
        override fun loginCancel() {
            if (isDestroyed) return
            hideLoading()
        }

        override fun loginSuccess() {
            if (isDestroyed) return
            hideLoading()
            // If no ICommonApiService is registered, nothing is opened, but the activity still
            // finishes.
            Axis.getService(ICommonApiService::class.java)?.toMain(this@LoginActivity)
            this@LoginActivity.finish()
        }
    }

    override fun getAFConfigure(): AFConfigure {
        return AFConfigure(contentLayout = vb.root).apply {
            // Lets the content draw under the transparent status bar.
            setFitsSystemWindows(false)
            setStatusBarColor(R.color.color_transparent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscriber below only receives events posted while this object is registered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initAgreementAndPrivacy()
    }

    override fun initData() {
        val agree = LoginHelper.hadAgreeLoginPrivacy()
        vb.cbAgreementAndPrivacy.isChecked = agree
    }

    override fun initListener() {

        // Every toggle is saved at once, so initData restores it on the next visit.
        vb.cbAgreementAndPrivacy.setOnCheckedChangeListener { buttonView, isChecked ->
            LoginHelper.setLoginAgreePrivacy(isChecked)
        }

        vb.layoutBtnWxLogin.onClick({
            if (!vb.cbAgreementAndPrivacy.isChecked) {
                AppToastUtil.error(R.string.agree_privacy_agreement_tips)
                return@onClick
            }
            // Hidden again by whichever listener callback fires.
            showLoading()
            mViewModel.doWxLogin(this, mLoginListener)
        }, LoginStatisticsKey.WX_LOGIN_BTN_CLICK)

        vb.tvBtnGuestLogin.setVisible(RuntimeContext.isDebug)
        vb.tvBtnGuestLogin.onClick({
            if (!vb.cbAgreementAndPrivacy.isChecked) {
                AppToastUtil.error(R.string.agree_privacy_agreement_tips)
                return@onClick
            }
            mViewModel.doGuestLogin(this, mLoginListener)
        }, LoginStatisticsKey.GUEST_LOGIN_BTN_CLICK)
    }

    /**
     * Runs on the main thread, so the ViewModel can update UI-bound state directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatLoginResp(resp: ThirdLoginResponse) {
        FMLog.debug(
            TAG,
            "errCode: ${resp.wxResp?.errCode}; code: ${resp.wxResp?.code}"
        )
        mViewModel.wechatLoginRsp(resp)
    }

    private fun initAgreementAndPrivacy() {
        // The full sentence must contain both link texts, or indexOf returns -1 and setSpan
        // throws.
        val result = SpannableStringBuilder(ResourceUtil.getString(R.string.login_agreement_and_privacy))
        val userAgreementStr = ResourceUtil.getString(R.string.login_user_agreement)
        val privacyPolicyStr = ResourceUtil.getString(R.string.login_privacy_policy)

        // 用户协议
        val userAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Axis.getService(ICommonApiService::class.java)?.toWebView(this@LoginActivity, url = UrlConstant.getUserAgreement())
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 去除下划线
            }
        }

        val typedValue = TypedValue()
        // Only resourceId is read, so the attribute has to reference a color resource.
        theme.resolveAttribute(R.attr.theme_app_color, typedValue, true)
        val colorUserAgreement = ForegroundColorSpan(ResourceUtil.getColor(typedValue.resourceId))

        // This needs a second span object, because setting the same span object again moves it
        // rather than adding a second copy.
        val colorPrivacyPolicy = ForegroundColorSpan(ResourceUtil.getColor(typedValue.resourceId))
        // 隐私政策
        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Axis.getService(ICommonApiService::class.java)?.toWebView(this@LoginActivity, url = UrlConstant.getPrivacyPolicy())
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 去除下划线
            }
        }

        // For example, a 4-character link text starting at index 10 gives the range [10, 14), with
        // the end excluded.
        val userAgreementStartIndex = result.indexOf(userAgreementStr)
        val userAgreementEndIndex = userAgreementStartIndex + userAgreementStr.length
        val privacyPolicyStartIndex = result.indexOf(privacyPolicyStr)
        val privacyPolicyEndIndex = privacyPolicyStartIndex + privacyPolicyStr.length
        result.setSpan(
            userAgreement,
            userAgreementStartIndex,
            userAgreementEndIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        result.setSpan(colorUserAgreement, userAgreementStartIndex, userAgreementEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE )
        result.setSpan(
            privacyPolicy,
            privacyPolicyStartIndex,
            privacyPolicyEndIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        result.setSpan(colorPrivacyPolicy, privacyPolicyStartIndex, privacyPolicyEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE )

        // Removes the background flash that a tap on a ClickableSpan would otherwise show.
        vb.tvUserAgreementPrivacy.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the ClickableSpan onClick handlers never fire.
        vb.tvUserAgreementPrivacy.movementMethod = LinkMovementMethod.getInstance()
        vb.tvUserAgreementPrivacy.text = result
    }
}
