/*
 * Returns the MD5 digest of the text's UTF-8 bytes as 32 lowercase hex digits.
 */
package com.dorrolia.baseutil

import java.security.MessageDigest

object MD5 {
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
