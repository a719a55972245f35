/*
 * Holds a relative cache path constant, starting with a slash, for user info.
 */
package com.qw.ddnote.appbase.cache

object CacheFilePath {
    const val USER_INFO = "/account/user_info"
}
