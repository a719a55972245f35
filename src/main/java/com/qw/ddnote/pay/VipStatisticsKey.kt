/*
 * Event names the VIP screen reports through StatisticsUtil.onEvent.
 */
package com.qw.ddnote.pay

object VipStatisticsKey {

    const val VIP_SHOW = "vip_show"
    const val VIP_WX_PAY_CLICK = "vip_wx_pay_click"
    const val VIP_ALI_PAY_CLICK = "vip_ali_pay_click"

}
