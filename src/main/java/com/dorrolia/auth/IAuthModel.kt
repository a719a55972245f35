/*
 * Contract for the auth store: reads of uid, token, account and state, plus setters for the
 * account and the auth state.
 */
package com.dorrolia.auth

interface IAuthModel {

    val uid: Long

    fun isLogin(): Boolean

    fun getToken(): String?

    fun getAccount(): FMAccount?

    fun updateAccount(account: FMAccount?)

    fun updateAccount(uid: Long, token: String, nickname: String?, avatar: String?)

    fun getAuthState(): AuthState

    fun updateAuthState(authState: AuthState)
}
