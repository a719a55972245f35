/*
 * Shows the privacy consent dialog, whose message carries two tappable, theme-colored links. One
 * link opens the user agreement URL in a web view through ICommonApiService, and the other opens
 * the privacy policy URL the same way. The view binding is built at construction, dialogConfigure
 * sizes the dialog from the screen width, and onCreate wires the text and both buttons. Agree and
 * disagree taps go to the IPrivacyDialogListener together with the dialog, which does not dismiss
 * itself.
 */
package com.qw.ddnote.splash

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View

import com.dorrolia.baseui.dialog.FMDialogConfigure
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.screen.ScreenUtil
import com.teltador.core.axis.Axis
import com.qw.ddnote.R
import com.qw.ddnote.appbase.network.UrlConstant
import com.qw.ddnote.appbase.service.ICommonApiService
import com.qw.ddnote.databinding.DialogPrivacyBinding

class PrivacyDialog(context: Context, private val listener: IPrivacyDialogListener) :
    FMVBBaseDialog(context) {

    private val vb: DialogPrivacyBinding =
        DialogPrivacyBinding.inflate(layoutInflater, null, false)

    /**
     * Dialog width is the real screen width less 90 dp, e.g. 1080 px minus 270 px at density 3
     * gives 810 px.
     */
    override val dialogConfigure: FMDialogConfigure get() {
        return FMDialogConfigure(
            vb.root,
            ScreenUtil.getRealWidth() - DensityUtil.dp2px(90)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ssb = SpannableStringBuilder(ResourceUtil.getString(R.string.privacy_dialog_message))
        val userAgreementStr = ResourceUtil.getString(R.string.privacy_dialog_user_agreement)
        val privacyPolicyStr = ResourceUtil.getString(R.string.privacy_dialog_privacy_policy)
        // 用户协议 clickable span
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Axis.getService(ICommonApiService::class.java)
                    ?.toWebView(context, url = UrlConstant.getUserAgreement())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the underline a ClickableSpan draws by default.
                ds.isUnderlineText = false
            }
        }
        // 用户协议 foreground color span
        val typedValue = TypedValue()
        // Only resourceId is read, so theme_app_color must resolve to a color resource for
        // ResourceUtil.getColor to find it.
        context.theme.resolveAttribute(R.attr.theme_app_color, typedValue, true)
        val themeColor = ResourceUtil.getColor(typedValue.resourceId)
        val userAgreementColorSpan = ForegroundColorSpan(themeColor)
        // 隐私政策 foreground color span
        val privacyPolicyColorSpan = ForegroundColorSpan(themeColor)
        // 隐私政策 clickable span
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Axis.getService(ICommonApiService::class.java)
                    ?.toWebView(context, url = UrlConstant.getPrivacyPolicy())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // 添加 span
        val userAgreementStartIndex = ssb.indexOf(userAgreementStr)
        val userAgreementEndIndex = userAgreementStartIndex + userAgreementStr.length
        val privacyPolicyStartIndex = ssb.indexOf(privacyPolicyStr)
        val privacyPolicyEndIndex = privacyPolicyStartIndex + privacyPolicyStr.length

        ssb.setSpan(
            userAgreementSpan,
            userAgreementStartIndex,
            userAgreementEndIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            userAgreementColorSpan,
            userAgreementStartIndex,
            userAgreementEndIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            privacyPolicySpan,
            privacyPolicyStartIndex,
            privacyPolicyEndIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            privacyPolicyColorSpan,
            privacyPolicyStartIndex,
            privacyPolicyEndIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Hides the background highlight LinkMovementMethod shows on a tapped link.
        vb.tvMessage.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan onClick
        // handlers.
        vb.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        vb.tvMessage.text = ssb

        vb.tvBtnAgree.setOnClickListener {
            listener.onBtnAgreeClick(this)
        }
        vb.tvBtnDisagree.setOnClickListener {
            listener.onBtnDisagreeClick(this)
        }
    }

    /**
     * Callbacks for the two buttons; each receives the dialog so the caller can dismiss it.
     */
    interface IPrivacyDialogListener {

        fun onBtnAgreeClick(dialog: Dialog)
        fun onBtnDisagreeClick(dialog: Dialog)
    }
}
