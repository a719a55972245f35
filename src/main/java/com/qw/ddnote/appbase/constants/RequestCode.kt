/*
 * Defines a single integer request code constant, written in hexadecimal.
 */
package com.qw.ddnote.appbase.constants

object RequestCode {
    const val CODE_GOOGLE_LOGIN = 0x3E8 // 1000
}
