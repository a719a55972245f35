/*
 * Runs an Alipay payment for an order already created on the server and reports it as a
 * ThirdPartyPayResult. pay hands the work to a NETWORK task because PayTask.payV2 blocks until the
 * user finishes. As a result, the callback is invoked on that worker thread, not the main thread.
 */
package com.qw.ddnote.pay.client

import android.app.Activity

import com.alipay.sdk.app.PayTask
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.TaskExecutor
import com.dorrolia.baseutil.thread.excutor.task.NGRunnable
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum
import com.qw.ddnote.pay.protocol.PayUnifiedResp
import com.qw.ddnote.pay.protocol.VipMemberPackageItem

class AliPayClient {
    companion object {
        private const val TAG = "AliPayClient"
    }

    fun pay(
        act: Activity,
        rsp: PayUnifiedResp,
        goods: VipMemberPackageItem,
        callback: ((ThirdPartyPayResult) -> Unit)?
    ) {
        TaskExecutor.executeTask(object : NGRunnable(NGRunnableEnum.NETWORK) {
            override fun run() {
                val alipay = PayTask(act)
                // rsp.body is passed to payV2 as the order string; true asks the SDK to show its
                // loading UI.
                val result = alipay.payV2(rsp.body, true)
                FMLog.debug(TAG, "ali pay result: $result")

                // The defaults describe failure, so any status other than 9000 or 6001, including
                // a missing resultStatus, is reported as RESULT_FAILED.
                var resultStatus: String? = null
                var message = "充值失败"
                var subMessage = "充值失败，请重试"
                var payResult = ThirdPartyPayResult.RESULT_FAILED

                for (entry in result.entries) {
                    if (entry.key == "resultStatus") {
                        resultStatus = entry.value as String?
                    }
                    if (entry.key == "result") {
                        entry.value
                    }
                }
                // 9000 maps to success and 6001 to user cancel, each with an empty sub message.
                if (resultStatus == "9000") {
                    message = "充值成功"
                    subMessage = ""
                    payResult = ThirdPartyPayResult.RESULT_SUCCESS
                } else if (resultStatus == "6001") {
                    message = "取消充值"
                    subMessage = ""
                    payResult = ThirdPartyPayResult.RESULT_CANCEL
                }
                // Success, cancel and failure all set positiveBtn, never negativeBtn; with a null
                // callback the result is dropped.
                callback?.invoke(
                    ThirdPartyPayResult(
                        payResult, message, subMessage,
                        positiveBtn = "知道了"
                    )
                )
            }
        })
    }
}
