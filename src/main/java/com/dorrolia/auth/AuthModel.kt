/*
 * Holds the current account and login state in process memory as a singleton; login is judged only
 * by the account's uid being positive, not by the auth state.
 */
package com.dorrolia.auth

object AuthModel : IAuthModel {

    private var currAccount: FMAccount? = null

    private var currAuthState = AuthState.NOT_LOGIN

    /**
     * Zero when no account is set, so isLogin is false then.
     */
    override val uid: Long
        get() = currAccount?.uid ?: 0

    override fun isLogin(): Boolean = uid > 0

    override fun getToken(): String? = currAccount?.token

    override fun getAccount(): FMAccount? = currAccount

    override fun updateAccount(account: FMAccount?) {
        currAccount = account
    }

    override fun updateAccount(uid: Long, token: String, nickname: String?, avatar: String?) {
        currAccount = FMAccount(uid, token, nickname, avatar)
    }

    override fun getAuthState(): AuthState {
        return currAuthState
    }

    override fun updateAuthState(authState: AuthState) {
        currAuthState = authState
    }
}
