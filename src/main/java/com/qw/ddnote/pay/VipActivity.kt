/*
 * Runs the VIP purchase screen: the user's profile and VIP status, a list of membership packages,
 * a payment-channel choice and a pay button. initData requests the packages and refreshes the
 * account, and the package observer fills the adapter and preselects the first item. Pressing pay
 * sends the selected package and channel to the view model, and its result on mThirdPartyPayResult
 * becomes a toast or a dialog. Payment SDK responses arrive as EventBus events and are passed on
 * to the view model. The EventBus registration lasts from onCreate to onDestroy.
 */
package com.qw.ddnote.pay

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.time.TimeUtil
import com.dorrolia.baseutil.toast.AppToastUtil
import com.dorrolia.framework.base.imageloader.loadImage
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.AFTitleData
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.qw.ddnote.appbase.dialog.CommonDialog1
import com.qw.ddnote.appbase.dialog.CommonDialogConfig
import com.qw.ddnote.appbase.event.UserUpdateSuccess
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.pay.adapter.MemberPackageAdapter
import com.qw.ddnote.pay.databinding.ActivityVipBinding
import com.qw.ddnote.pay.protocol.ThirdPayResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity : BaseActivity() {
    companion object {
        private const val TAG = "VipActivity"
    }

    /**
     * Inflated on first access; getAFConfigure hands its root to the base class as the content
     * layout.
     */
    private val vb by lazy { ActivityVipBinding.inflate(LayoutInflater.from(this), null, false) }

    /**
     * Scoped to this activity, so the view model and its LiveData outlive configuration changes.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(VipViewModel::class.java) }

    /**
     * Its mSelectItem holds the current package, which the pay button reads.
     */
    private var mAdapter = MemberPackageAdapter()

    override fun getAFConfigure(): AFConfigure {
        return AFConfigure(
            contentLayout = vb.root
        ).apply {
            titleData = AFTitleData(
                title = "VIP会员",
                backgroundColor = ResourceUtil.getColor(R.color.page_color)
            )
            this.backgroundColor = ResourceUtil.getColor(R.color.page_color)
            statusBarColor = R.color.page_color
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets ThirdPayResponse and UserUpdateSuccess events reach the subscriber
        // methods below until onDestroy unregisters.
        EventBus.getDefault().register(this)
        StatisticsUtil.onEvent(VipStatisticsKey.VIP_SHOW)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // The package observer hides this again on both success and failure.
        showLoading()
        mViewModel.getMemberPackageList()

        vb.rvMemberPackage.adapter = mAdapter

        initUserInfo()
        // WeChat is preselected; the pay click turns this selected state into channel 1, otherwise
        // 2.
        vb.layoutPayWechat.isSelected = true

        // The onUserUpdate subscriber re-renders the profile when a UserUpdateSuccess event
        // arrives.
        AccountModel.updateUser()
    }

    override fun initListener() {
        vb.layoutPayWechat.setOnClickListener {
            vb.layoutPayWechat.isSelected = true
            StatisticsUtil.onEvent(VipStatisticsKey.VIP_WX_PAY_CLICK)
        }


        vb.tvBtnPay.setOnClickListener {
            // With no package selected the click does nothing and shows no loading.
            val selectedItem = mAdapter.mSelectItem ?: return@setOnClickListener
            showLoading()
            // 1: WeChat pay, 2: the other channel
            mViewModel.payUnifiedOrder(
                this,
                selectedItem,
                if (vb.layoutPayWechat.isSelected) 1 else 2
            )
        }

        // A null item leaves the previous selection in place.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            mAdapter.mSelectItem = item
        }

        mViewModel.mLdMemberPackageResp.observe(
            this,
            Observer {
                hideLoading()
                // A null response and an empty list are both treated as a failed request.
                if (null != it && it.list.isNotEmpty()) {
                    mAdapter.setNewData(it.list)
                    // The first package becomes the default, so pay works without a tap on the
                    // list.
                    mAdapter.mSelectItem = it.list.firstOrNull()
                } else {
                    AppToastUtil.error("数据请求失败")
                }
            }
        )

        mViewModel.mThirdPartyPayResult.observe(this) {
            hideLoading()
            // A null result only clears the loading state.
            it ?: return@observe
            // result: 0 success, 2 cancelled
            if (it.result == 2) {
                AppToastUtil.show(R.string.pay_cancel_tips)
            } else {
                // Only success refreshes the account; any other non-cancel result still shows a
                // dialog built from the title, message and button text in the result.
                if (it.result == 0) {
                    AccountModel.updateUser()
                }

                CommonDialog1(this, CommonDialogConfig(
                    title = it.title,
                    message = it.message,
                    negativeButton = it.negativeBtn,
                    positiveButton = it.positiveBtn,
                ), object : CommonDialog1.IDialogListener {
                    override fun onNegativeButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    // Both buttons only close the dialog; neither starts a retry.
                    override fun onPositiveButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }).show()
            }
        }
    }

    /**
     * Rebuilds the profile block on the main thread once account data has been refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onUserUpdate(event: UserUpdateSuccess) {
        initUserInfo()
    }

    /**
     * Delivered on the main thread; errCode and errStr are only logged here, and the view model
     * handles the response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun thirdPayResp(resp: ThirdPayResponse) {
        FMLog.debug(
            TAG,
            "wechatPayResp errCode:${resp.wxResp?.errCode}; msg:${resp.wxResp?.errStr}"
        )

        mViewModel.wechatPayRsp(resp)
    }

    /**
     * Without stored user info the profile views keep their current content.
     */
    private fun initUserInfo() {
        AccountModel.getUserInfo()?.let { user ->
            vb.ivAvatar.loadImage(user.avatar)
            vb.tvNickname.text = user.name
            // Lifetime membership is checked before isVip, so it takes precedence over an expiry
            // date.
            vb.tvVipStatus.text = if (user.isVipForever()) {
                ResourceUtil.getString(R.string.vip_expired_forever)
            } else if (user.isVip) {
                // vipExpiredAt is multiplied by 1000 before formatting, turning seconds into
                // milliseconds, e.g. 1700000000 becomes 1700000000000.
                ResourceUtil.getString(
                    R.string.vip_expired_format,
                    TimeUtil.formatYearMonthDay(user.vipExpiredAt * 1000)
                )
            } else {
                ResourceUtil.getString(R.string.vip_unopened)
            }
        }
    }
}
