/*
 * Login progress states; AuthModel starts at NOT_LOGIN until updateAuthState changes it.
 */
package com.dorrolia.auth

enum class AuthState(state: Int) {

    LOGINING(0),

    SUCCESS(1),

    FAILED(2),

    NOT_LOGIN(3)


}
