/*
 * Refresh reply with nullable token and userInfo, so callers must null-check both.
 */
package com.qw.ddnote.appbase.login.protocol

import com.qw.ddnote.appbase.login.UserInfo

data class RefreshTokenResp(val token: String?, val userInfo: UserInfo?)
