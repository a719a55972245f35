/*
 * Sends a one-off resource report through the shared HTTP client and only logs the outcome.
 * Callers get no result or error back, and the call returns before the request finishes.
 */
package com.qw.ddnote.note.report

import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.respon.HttpErrorRsp

import com.dorrolia.baseutil.log.FMLog

object ResourceUserReportManager {
    const val TAG = "ResourceUserReportManager"

    /**
     * These are values for the type argument of resourceReport and go into the request body
     * unchanged.
     */
    const val RES_TYPE_COVER = 1
    const val RES_TYPE_STATIONERY = 2
    const val RES_TYPE_STICKER = 3

    fun resourceReport(resId: Long, cate: String, type: Int) {
        val protocol = ProResourceReport(resId, cate, type)

        HttpMaster.INSTANCE.request(protocol, object : ProtocolCallback<Any> {
            override fun onSuccess(from: DataFrom?, resp: Any?) {
                FMLog.debug(TAG, "resourceReport success $from, resp=$resp")
            }

            override fun onFail(from: DataFrom?, err: HttpErrorRsp?) {
                FMLog.debug(TAG, "resourceReport failed $from, code=${err?.code}, msg=${err?.message}")
            }
        })
    }
}
