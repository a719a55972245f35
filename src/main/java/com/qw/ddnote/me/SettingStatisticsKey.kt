package com.qw.ddnote.me

/**
 * 个人中心所有功能的key
 */
object SettingStatisticsKey {
    //购买
    const val SETTING_RECHARGE_CLICK = "setting_recharge_click"

    //分享好友
    const val SETTING_SHARE_CLICK = "setting_share_click"

    //意见反馈
    const val SETTING_FEEDBACK_CLICK = "setting_feedback_click"

    //协议
    const val SETTING_AGREEMENT_CLICK = "setting_agreement_click"

    //隐私
    const val SETTING_PRIVACY_CLICK = "setting_privacy_click"

    //第三方
    const val SETTING_THIRD_PARTY_CLICK = "setting_third_party_click"

    //登出
    const val SETTING_SIGN_OUT_CLICK = "setting_sign_out_click"

    //注销
    const val SETTING_LOGOUT_CLICK = "setting_logout_click"
}
