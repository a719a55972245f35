/*
 * Event names for login analytics, as used by StatisticsUtil.onEvent and the tracked onClick. For
 * each provider there is a button click, a success and a failure event, plus the dialog-show event
 * and the server-side login outcome.
 */
package com.qw.ddnote.login

object LoginStatisticsKey {
    const val LOGIN_DIALOG_SHOW = "login_dialog_show"
    const val QQ_LOGIN_SUCCESS = "login_qq_success"
    const val QQ_LOGIN_FAILED = "login_qq_failed"
    const val QQ_LOGIN_BTN_CLICK = "login_qq_btn_click"
    const val WX_LOGIN_SUCCESS = "login_wx_success"
    const val WX_LOGIN_FAILED = "login_wx_failed"
    const val WX_LOGIN_BTN_CLICK = "login_wx_btn_click"
    const val GOOGLE_LOGIN_SUCCESS = "login_google_success"
    const val GOOGLE_LOGIN_FAILED = "login_google_failed"
    const val GOOGLE_LOGIN_BTN_CLICK = "login_google_btn_click"
    const val FACEBOOK_LOGIN_BTN_CLICK = "login_facebook_btn_click"
    const val GUEST_LOGIN_BTN_CLICK = "login_guest_btn_click"
    const val SERVER_LOGIN_SUCCESS = "login_server_success"
    const val SERVER_LOGIN_FAILED = "login_server_failed"
}
