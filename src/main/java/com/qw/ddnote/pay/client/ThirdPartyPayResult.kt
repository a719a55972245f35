/*
 * Holds one payment outcome: a code from the constants below, title, message, optional button
 * labels and trade number.
 */
package com.qw.ddnote.pay.client

data class ThirdPartyPayResult(
    val result: Int,
    val title: String,
    val message: String,
    var negativeBtn: String? = null,
    var positiveBtn: String? = null,
    var tradeNo: String? = null,
) {
    companion object {
        const val RESULT_SUCCESS: Int = 0
        const val RESULT_FAILED: Int = 1
        const val RESULT_CANCEL: Int = 2
    }
}
