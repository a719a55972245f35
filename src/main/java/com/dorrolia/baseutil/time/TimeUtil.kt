/*
 * Formats epoch milliseconds in the default zone and locale; each call builds its own
 * SimpleDateFormat, which is not thread-safe.
 */
package com.dorrolia.baseutil.time

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtil {
    fun formatYearMonthDay(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timeMillis)

    fun formatYearMonthDayHourMinZN(timeMillis: Long): String =
        SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()).format(timeMillis)
}
