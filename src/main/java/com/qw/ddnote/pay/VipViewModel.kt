/*
 * Loads the list of member packages and drives a purchase from order creation to a result the UI
 * can observe. getMemberPackageList publishes the server response, or null on failure, through
 * mLdMemberPackageResp. payUnifiedOrder asks the server for an order, then hands it to the WeChat
 * or Alipay client chosen by channel. Both failures and Alipay results reach mThirdPartyPayResult
 * through onPayResultResp. The WeChat result is not returned by pay; it comes back later through
 * wechatPayRsp, which reuses the same lazily created client.
 */
package com.qw.ddnote.pay

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.respon.HttpErrorRsp

import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.TaskExecutor
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.pay.client.AliPayClient
import com.qw.ddnote.pay.client.ThirdPartyPayResult
import com.qw.ddnote.pay.client.WxPayClient
import com.qw.ddnote.pay.protocol.GetMemberPackageResp
import com.qw.ddnote.pay.protocol.PayUnifiedResp
import com.qw.ddnote.pay.protocol.ProGetMemberPackage
import com.qw.ddnote.pay.protocol.ProPayUnifiedOrder
import com.qw.ddnote.pay.protocol.ThirdPayResponse
import com.qw.ddnote.pay.protocol.VipMemberPackageItem

class VipViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val TAG = "VipViewModel"
    }

    /**
     * 会员套餐信息
     */
    private val _memberPackageResp = MutableLiveData<GetMemberPackageResp?>()
    /**
     * Read-only view of the package list; null means the request failed or the server sent no
     * body.
     */
    val mLdMemberPackageResp: LiveData<GetMemberPackageResp?> = _memberPackageResp

    private val _thirdPartyPayResult = MutableLiveData<ThirdPartyPayResult?>()
    val mThirdPartyPayResult: LiveData<ThirdPartyPayResult?> = _thirdPartyPayResult

    /**
     * Created on first use, so a client is only built once a channel needs it; wechatPayRsp reads
     * through the same instance that pay used.
     */
    private val mWxPayClient: WxPayClient by lazy {
        WxPayClient()
    }
    private val mAliPayClient: AliPayClient by lazy {
        AliPayClient()
    }

    fun getMemberPackageList() {
        HttpMaster.INSTANCE.request(ProGetMemberPackage(), object : ProtocolCallback<GetMemberPackageResp> {
            override fun onFail(dataFrom: DataFrom, errorRsp: HttpErrorRsp?) {
                FMLog.debug(TAG, "getMemberPackageList failed code:${errorRsp?.code} msg:${errorRsp?.message}")
                _memberPackageResp.value = null
            }

            override fun onSuccess(dataFrom: DataFrom, rsp: GetMemberPackageResp?) {
                FMLog.debug(TAG, "getMemberPackageList success:$rsp")
                _memberPackageResp.value = rsp
            }

        })
    }

    /**
     * 获取订单信息
     */
    fun payUnifiedOrder(activity: Activity, goods: VipMemberPackageItem, channel: Int) {
        val order = ProPayUnifiedOrder(
            channel,
            goods.id
        )
        HttpMaster.INSTANCE.request(order, object : ProtocolCallback<PayUnifiedResp> {
            override fun onFail(dataFrom: DataFrom, errorRsp: HttpErrorRsp?) {
                FMLog.debug(TAG, "payUnified failed code:${errorRsp?.code} msg:${errorRsp?.message}")
                onPayResultResp(
                    ThirdPartyPayResult(
                        ThirdPartyPayResult.RESULT_FAILED,
                        ResourceUtil.getString(R.string.pay_recharge_failed),
                        ResourceUtil.getString(R.string.pay_get_order_failed),
                        negativeBtn = "知道了"
                    )
                )
            }

            override fun onSuccess(dataFrom: DataFrom, rsp: PayUnifiedResp?) {
                FMLog.debug(TAG, "payUnified success:$rsp")
                // A successful call with no body is sent down the failure path, so it posts the
                // same failed result.
                rsp ?: return onFail(dataFrom, null)
                // 1: WeChat Pay, 2: Alipay
                when (channel) {
                    1 -> {
                        mWxPayClient.pay(activity, rsp, goods)
                    }
                    2 -> {
                        mAliPayClient.pay(activity, rsp, goods) {
                            // This callback runs on the Alipay worker thread; the order's tradeNo
                            // is copied onto the result before it is posted.
                            it.tradeNo = rsp.tradeNo
                            onPayResultResp(it)
                            if (it.result == ThirdPartyPayResult.RESULT_SUCCESS) {
                                // Only on success, AccountModel.updateUser is scheduled on the UI
                                // thread after 2000 ms.
                                TaskExecutor.runTaskOnUiThreadDelay(
                                    { AccountModel.updateUser() },
                                    2000
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    fun wechatPayRsp(resp: ThirdPayResponse) {
        val result = mWxPayClient.wechatPayRsp(resp)
        onPayResultResp(result)
    }

    /**
     * postValue lets results arrive from the Alipay worker thread; if several are posted before
     * the main thread runs, observers see only the last.
     */
    private fun onPayResultResp(payResult: ThirdPartyPayResult) {
        _thirdPartyPayResult.postValue(payResult)
    }
}
