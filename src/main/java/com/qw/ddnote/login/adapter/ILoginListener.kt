/*
 * Callbacks through which a login reports success, failure or cancellation.
 */
package com.qw.ddnote.login.adapter

interface ILoginListener {

    fun loginSuccess()

    fun loginFailed(fail: String)

    fun loginCancel()

}
