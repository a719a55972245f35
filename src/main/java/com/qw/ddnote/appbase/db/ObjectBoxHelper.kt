package com.qw.ddnote.appbase.db

import android.app.Application

/**
 * ObjectBox 数据库工具类
 */
object ObjectBoxHelper {

    /**
     * 初始化
     */
    fun init(app: Application) {
    }

}
