/*
 * Parses the text with a SimpleDateFormat in the default locale and hands the epoch milliseconds
 * to TimeUtil. Only ParseException is caught, so text that does not match the pattern is returned
 * as given.
 */
package com.qw.ddnote.note.common

import com.dorrolia.baseutil.time.TimeUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object NoteTimeUtils {

    /**
     * 服务器时间 yyyy-MM-dd'T'HH:mm:ss => yyyy年MM月dd日 HH:mm, 无法解析则原样返回
     */
    fun formatTimeT(time: String): String = try {
        TimeUtil.formatYearMonthDayHourMinZN(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(time)!!.time)
    } catch (e: ParseException) {
        time
    }
}
