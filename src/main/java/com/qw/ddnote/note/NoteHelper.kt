/*
 * Hands a Long timestamp to TimeUtil and returns its year-to-minute formatted text.
 */
package com.qw.ddnote.note

import com.dorrolia.baseutil.time.TimeUtil

object NoteHelper {
    fun formatTime(time: Long): String {
        return TimeUtil.formatYearMonthDayHourMinZN(time)
    }
}
