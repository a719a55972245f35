/*
 * Null-tolerant String helpers for blank checks and for number parsing that falls back to a
 * default.
 */
package com.dorrolia.baseutil.kotlinext.string

import com.dorrolia.baseutil.log.FMLog

/**
 * True only for non-null text that keeps a character after trim(), so "  " gives false.
 */
fun String?.isNotNullAndBlank() = if (this == null) false else this.trim().isNotEmpty()

fun String?.safeParseToInt(default: Int): Int {
    // A null receiver returns default without logging; only parse failures are logged.
    if (this == null) return default
    return try {
        // Non-numeric or out-of-range text such as "12a" or "3000000000" throws and ends up
        // returning default.
        this.toInt()
    } catch (e: Exception) {
        FMLog.error("StringExt", "e=$e")
        default
    }
}

fun String?.safeParseToLong(default: Long): Long {
    if (this == null) return default
    return try {
        this.toLong()
    } catch (e: Exception) {
        FMLog.error("StringExt", "e=$e")
        default
    }
}
