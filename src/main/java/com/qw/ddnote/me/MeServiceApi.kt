/*
 * Implements IMeServiceApi by returning SettingHomeFragment's fully qualified class name as a
 * string.
 */
package com.qw.ddnote.me

import com.qw.ddnote.me.api.IMeServiceApi
import com.qw.ddnote.me.home.SettingHomeFragment

/**
 * API实现类
 */
class MeServiceApi : IMeServiceApi {
    override fun settingFragmentName(): String {
        return SettingHomeFragment::class.java.name
    }
}
