/*
 * String constants for login types; AccountModel.serverLogin handles only GUEST and WECHAT.
 */
package com.qw.ddnote.appbase.login

object LoginType {
    const val GUEST = "guest"
    const val WECHAT = "wechat"
    const val SMS = "sms"
}
