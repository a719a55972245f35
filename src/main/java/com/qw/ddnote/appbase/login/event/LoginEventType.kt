/*
 * Integer codes carried in LoginEvent.eventType that tell login, logout and account-initialised
 * events apart.
 */
package com.qw.ddnote.appbase.login.event

object LoginEventType {
    /**
     * 登录
     */
    const val TYPE_LOGIN = 1

    /**
     * 退出登录
     */
    const val TYPE_LOGOUT = 2

    /**
     * 账号信息初始化完成
     */
    const val TYPE_ACCOUNT_INIT_FINISH = 3
}
