/*
 * Contract for a third-party login: start a login, then handle the returned response.
 */
package com.qw.ddnote.login.adapter

import android.content.Context
import com.qw.ddnote.appbase.login.protocol.ThirdLoginResponse

abstract class BaseLoginAdapter {

    abstract fun doLogin(context: Context, listener: ILoginListener)

    abstract fun loginResp(resp: ThirdLoginResponse)

}
