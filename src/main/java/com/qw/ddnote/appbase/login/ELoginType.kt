package com.qw.ddnote.appbase.login

/**
 * 登陆类型
 * @see [LoginType]
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ELoginType
