package com.qw.ddnote.appbase.login.event

/**
 * 登录相关事件，登录、退出登录或账号信息初始化完成时会接收到相关事件
 */
data class LoginEvent(val eventType: Int) {
    /**
     * 是否是自动登录
     */
    var isAuto: Boolean = false
}
