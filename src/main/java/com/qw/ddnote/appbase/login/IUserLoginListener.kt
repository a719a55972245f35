/*
 * Callback contract for login results: a profile on success, the HTTP error on failure.
 */
package com.qw.ddnote.appbase.login

import cn.com.dranelix.network.respon.HttpErrorRsp

interface IUserLoginListener {
        /**
         * 登录成功
         */
        fun onLoginSuccess(userModel: UserInfo?)

        /**
         * 登录失败
         */
        fun onLoginFailed(errRsp: HttpErrorRsp?)

}
