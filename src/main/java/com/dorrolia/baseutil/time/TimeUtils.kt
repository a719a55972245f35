/*
 * Compares timestamps by calendar date in the default time zone, and builds timestamped image file
 * names.
 */
package com.dorrolia.baseutil.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    private const val FILENAME_FORMAT = "yyyyMMdd_HH_mm_ss"

    const val PIC_TYPE_PNG = 1
    const val PIC_TYPE_JPG = 2

    /**
     * Both instants are read in the default zone, so two times a second apart on either side of
     * local midnight count as different days.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val date1 = Calendar.getInstance()
        date1.setTimeInMillis(time1)
        val date2 = Calendar.getInstance()
        date2.setTimeInMillis(time2)

        val isSameYear = (date2[Calendar.YEAR] == date1[Calendar.YEAR])
        val isSameMonth = (date2[Calendar.MONTH] == date1[Calendar.MONTH])
        val isSameDay = (date2[Calendar.DATE] == date1[Calendar.DATE])

        return isSameYear && isSameMonth && isSameDay
    }

    /**
     * Only PIC_TYPE_PNG gives ".png"; any other value, including unknown ones, gives ".jpg".
     */
    fun getFileNameWithTimeStyle(picType: Int = PIC_TYPE_JPG): String {
        return fileNameWithTimeStyleSdf.format(System.currentTimeMillis()) +
                (if (picType == PIC_TYPE_PNG) ".png" else ".jpg")
    }

    /**
     * Locale.US keeps the digits in the name ASCII whatever the device locale is.
     */
    private val fileNameWithTimeStyleSdf: SimpleDateFormat by lazy {
        SimpleDateFormat(FILENAME_FORMAT, Locale.US)
    }

    fun isToday(targetTime: Long): Boolean {
        val dateCurr = Calendar.getInstance()
        dateCurr.time = Date(System.currentTimeMillis())

        val dateTar = Calendar.getInstance()
        dateTar.time = Date(targetTime)

        val year1 = dateCurr[Calendar.YEAR]
        val year2 = dateTar[Calendar.YEAR]
        // A year mismatch returns false at once; within the same year, equal day-of-year means the
        // same date.
        return if (year1 != year2) return false
        else {
            dateCurr[Calendar.DAY_OF_YEAR] - dateTar[Calendar.DAY_OF_YEAR] == 0
        }
    }
}
