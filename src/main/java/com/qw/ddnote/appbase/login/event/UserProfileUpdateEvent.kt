package com.qw.ddnote.appbase.login.event

/**
 * 更新用户信息事件
 */
class UserProfileUpdateEvent
