/*
 * Callback contract for three payment outcomes: success, cancel, or error with a message.
 */
package com.qw.ddnote.pay.client

interface IPayListener {
    /**
     * 支付成功
     */
    fun paySuccess()

    /**
     * 支付取消
     */
    fun payCancel()

    /**
     * 支付失败
     */
    fun payError(msg: String)
}
