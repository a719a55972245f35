/*
 * Builds the settings home screen from a view binding and wires up its rows only when the
 * lazy-load hook runs. lazyLoad calls initListener, which subscribes to the view model's sign-out
 * result and attaches click handlers. Most handlers are tagged with a statistics key and open a
 * web page, show a confirm dialog, open the pay, dev or about screens, or log out. It then sets
 * the version text and calls initFlavor, which shows or hides rows and their divider lines
 * according to whether the build is Candy or Fm. Deleting the account goes from a confirm dialog
 * to a loading indicator and the view model request. The observer then hides the loading and
 * either finishes the activity or shows an error toast.
 */
package com.qw.ddnote.me.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.dorrolia.baseutil.ClipboardManagerCompat
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.toast.AppToastUtil
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.fragment.LazyFragment
import com.dorrolia.framework.kotlinext.onClick
import com.dorrolia.shimeji.lite.me.dev.DevActivity
import com.teltador.core.axis.Axis
import com.ob.note.me.R
import com.ob.note.me.databinding.FragmentSettingHomeBinding
import com.qw.ddnote.appbase.dialog.CommonDialog
import com.qw.ddnote.appbase.dialog.CommonDialog1
import com.qw.ddnote.appbase.dialog.CommonDialogConfig
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.appbase.network.UrlConstant
import com.qw.ddnote.appbase.route.FMRouter
import com.qw.ddnote.appbase.util.BuildConfigUtil
import com.qw.ddnote.me.SettingStatisticsKey
import com.qw.ddnote.pay.api.IPayApiService
import java.util.Calendar
import java.util.Date

/**
 * 设置首页
 */
class SettingHomeFragment : LazyFragment() {

    /**
     * Inflated lazily with the activity's inflater and no parent, so the first access needs the
     * fragment attached; getAFConfigure is where vb.root is handed over as the content layout.
     */
    private val vb: FragmentSettingHomeBinding by lazy {
        FragmentSettingHomeBinding.inflate(
            LayoutInflater.from(requireActivity()),
            null,
            false
        )
    }

    //备案号
    private val mAppRecordNumber by lazy {
        ResourceUtil.getString(R.string.app_record_number)
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance and its
     * sign-out LiveData live as long as the fragment's ViewModel store.
     */
    private val mViewModel: SettingHomeViewModel by lazy {
        ViewModelProvider(this)[SettingHomeViewModel::class.java]
    }

    override fun getAFConfigure(): AFConfigure {
        return AFConfigure(contentLayout = vb.root).setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Until this hook fires, no row has a click handler and the flavor-based visibility from
     * initFlavor has not been applied.
     */
    override fun lazyLoad() {
        initListener()
    }

    private fun initListener() {
        // 监听注销账号结果
        mViewModel.mSignOutResult.observe(this) { success ->
            hideLoading()
            // Every emission hides the loading shown in onOkButtonClick; true finishes the host
            // activity, and false keeps the screen open with an error toast.
            if (success) {
                // 如果注销成功，退出应用
                requireActivity().finish()
            } else {
                // 如果注销失败，提示用户失败
                AppToastUtil.error(ResourceUtil.getString(R.string.setting_delete_account_failed))
            }
        }


        // Feedback
        vb.tvItemFeedback.onClick({
            // Each web entry (feedback, privacy, agreement) uses ACTION_VIEW with
            // FLAG_ACTIVITY_NEW_TASK, so the page opens in whichever app handles the link, in its
            // own task.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(FEEDBACK_URL))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(intent)
        }, SettingStatisticsKey.SETTING_FEEDBACK_CLICK)


        // Share
        vb.tvItemShare.onClick({

        }, SettingStatisticsKey.SETTING_SHARE_CLICK)


        // Privacy
        vb.tvItemPrivacy.onClick({
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(UrlConstant.getPrivacyPolicy()))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(intent)
        }, SettingStatisticsKey.SETTING_PRIVACY_CLICK)


        // User Agreement
        vb.tvItemUserAgreement.onClick({
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(UrlConstant.getUserAgreement()))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(intent)
        }, SettingStatisticsKey.SETTING_AGREEMENT_CLICK)


        // Delete account
        vb.tvItemUserSignOut.onClick({
            // No request is sent until the user confirms; cancel only dismisses the dialog.
            val commonDialog =
                CommonDialog(
                    requireContext(),
                    ResourceUtil.getString(R.string.setting_delete_account_confirm_tips),
                    object : CommonDialog.ICommonDialogListener {
                        override fun onCancelButtonClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onOkButtonClick(dialog: Dialog) {
                            dialog.dismiss()
                            // 用户确认注销账号
                            showLoading()
                            // Loading is shown before the request so the mSignOutResult observer
                            // has something to hide when either outcome arrives.
                            mViewModel.signOut()
                        }
                    })

            commonDialog.show()
        }, SettingStatisticsKey.SETTING_SIGN_OUT_CLICK)


        // Recharge
        vb.tvItemRecharge.onClick({
            // getService can return null, and the safe call then makes the tap do nothing.
            Axis.getService(IPayApiService::class.java)?.toVipActivity(requireActivity())
        }, SettingStatisticsKey.SETTING_RECHARGE_CLICK)


        // Logout
        vb.tvItemLogout.onClick({
            // Calls onLogout with no argument, unlike the sign-out success path, which passes
            // false; this screen is not finished here.
            AccountModel.onLogout()
        }, SettingStatisticsKey.SETTING_LOGOUT_CLICK)


        // Dev
        vb.tvItemDev.onClick({
            DevActivity.toDev(requireActivity())
        })

        // 备案
        vb.tvItemRecordNumber.onClick({
            // The config carries the title, the record number as the message, the negative and
            // positive labels, and two flags whose meaning lives in CommonDialogConfig.
            val dialog = CommonDialog1(
                requireActivity(),
                CommonDialogConfig("App备案", mAppRecordNumber, "取消", "复制并查询", true, true),
                object : CommonDialog1.IDialogListener {
                    override fun onNegativeButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onPositiveButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                        // The record number is copied before routing to the lookup site, so the
                        // user can paste it there.
                        ClipboardManagerCompat.from(requireActivity())
                            .setText(mAppRecordNumber)
                        FMRouter.route(
                            "https://beian.miit.gov.cn",
                        )
                    }
                }
            )
            dialog.show()
        })

        // 关于
        vb.tvAboutUs.onClick({
            requireActivity().startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
        })

        // 版本号
        vb.tvItemVersion.text = "V${BuildConfigUtil.versionName}"

        // Runs after all listeners are attached, so its visibility calls decide which of the wired
        // rows can actually be reached.
        initFlavor()
    }

    private fun initFlavor() {
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        vb.tvCopyRight.setVisible(BuildConfigUtil.isCandy())
        vb.tvCopyRight.text = ResourceUtil.getString(
            R.string.about_bottom_label,
            calendar.get(Calendar.YEAR),
            ResourceUtil.getString(R.string.copy_right_name)
        )
        //备案号
        vb.tvItemRecordNumber.setVisible(BuildConfigUtil.isCandy())
        //关于我们
        vb.tvAboutUs.setVisible(BuildConfigUtil.isFm())
        //笔记分类
        vb.tvNoteCategory.setVisible(BuildConfigUtil.isCandy())
        //个人配置
        vb.layoutProfile.setVisible(BuildConfigUtil.isFm())

        //版本号
        vb.tvItemVersion.setVisible(BuildConfigUtil.isCandy())
        // Each row is toggled together with its divider line so that a hidden row leaves no stray
        // separator.
        vb.vItemVersionLine.setVisible(BuildConfigUtil.isCandy())
        //备案号
        vb.vRecodeNumberLine.setVisible(BuildConfigUtil.isCandy())
        //关于我们
        vb.vAboutUsLine.setVisible(BuildConfigUtil.isFm())
        //充值
        vb.tvItemRecharge.setVisible(BuildConfigUtil.isCandy())
        vb.vRechargeLine.setVisible(BuildConfigUtil.isCandy())
        // Only Candy builds resize the agreement divider to 1 dp; other flavors keep the height
        // from the layout.
        if (BuildConfigUtil.isCandy()) {
            //协议分隔线高度
            val layoutParams = vb.vAgreementLine.layoutParams
            layoutParams.height = DensityUtil.dp2px(1)
            vb.vAgreementLine.layoutParams = layoutParams
        }
    }

    companion object {
        const val TAG = "SettingHomeFragment"
        /**
         * Opened through ACTION_VIEW by the feedback row rather than inside the app.
         */
        const val FEEDBACK_URL =
            "https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform?usp=pp_url"
    }
}
