/*
 * Login type codes, each carrying a fixed integer value.
 */
package com.dorrolia.auth

enum class ELoginType(val value: Int) {

    NONE(0),

    QQ(1),

    WECHAT(2),

    DEV(1000),

    GOOGLE(4),

    FACEBOOK(5);

}
