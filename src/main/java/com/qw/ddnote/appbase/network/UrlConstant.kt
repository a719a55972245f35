/*
 * Gathers server endpoint strings: absolute URLs for file upload and the legal pages, and relative
 * paths for the API calls. getUserAgreement and getPrivacyPolicy return the BASE_URL pages only
 * when BuildConfigUtil.serverAppId is 1. For any other value they return fixed external pages.
 */
package com.qw.ddnote.appbase.network

import com.qw.ddnote.appbase.util.BuildConfigUtil

/**
 * 接口地址相关
 */
object UrlConstant {

    // 线上环境
    const val BASE_URL = "https://app-server.example"
    // 测试环境
    const val BASE_URL_TEST = "https://app-server.example"
    /**
     * Prefixed with BASE_URL, so unlike the relative API paths below it is already a full URL.
     */
    const val FILE_UPLOAD = "$BASE_URL/api/uploadFile/index" // 文件上传
    const val LOGIN_GUEST_LOGIN = "/api/quickLogin" // 游客登录
    const val LOGIN_GET_VERIFICATION_CODE = "/api/verificationCode" // 获取验证码
    const val LOGIN_SERVER_LOGIN = "/api/login/index" // 服务器登录接口
    const val LOGIN_CHECK_TOKEN = "/api/checkToken/index" // 检查TOKEN是否有效
    const val LOGIN_SERVER_LOGOUT = "/api/logout"
    /**
     * Carries a version segment (v1.0) in the path, unlike most login paths.
     */
    const val USER_INFO = "/api/v1.0/users" // 用户信息
    const val USER_INFO_EDIT = "/api/modifyUser/index"
    const val USER_INFO_OCCUPATION_LIST = "/user/occupationList"
    const val PAY_MEMBER_PACKAGE_LIST = "/api/v1.1/vipCombo"
    const val PAY_UNIFIED_ORDER = "/api/v1.1/vip" // 统一下单
    const val USER_AGREEMENT = "$BASE_URL/files/userprotocol.html" // 用户协议地址
    const val PRIVACY_POLICY = "$BASE_URL/files/privacy.html" // 隐私政策地址

    // 用户协议地址
    fun getUserAgreement() : String {
        // Only an exact 1 selects the local page; for example, a serverAppId of 2 or 0 returns the
        // external page with the app=1 query.
        return if (BuildConfigUtil.serverAppId == 1) {
            USER_AGREEMENT
        } else {
            "http://www.partner-site.example/files/userprotocol.html?app=1"
        }
    }

    // 隐私政策地址
    fun getPrivacyPolicy() : String {
        return if (BuildConfigUtil.serverAppId == 1) {
            PRIVACY_POLICY
        } else {
            "http://www.partner-site.example/files/privacy.html?app=1"
        }
    }

    // 第三方信息共享
    fun getThirdPartyMessage(): String = "$BASE_URL/files/thirdpart-agreement.html"

}
