/*
 * Stores developer switches (ad disable, domain type, custom domain, country) in CommonDBCache
 * under string-resource keys and reads them back. The ad and domain getters return fixed defaults
 * unless RuntimeContext.isDebug is true, so stored values only take effect in debug builds.
 * Language is handed to LanguageLocaleHelper. The login token and nickname are kept only in
 * memory, so they return to their defaults on every process start.
 */
package com.dorrolia.baseutil

import com.dorrolia.baseutil.android.LanguageLocaleHelper
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.log.FMLog

object DevUtil {
    /**
     * Domain type codes saved by setDomainType; isDevDomainType treats any stored value other than
     * DOMAIN_RELEASE as a non-release domain.
     */
    const val DOMAIN_RELEASE = 0
    const val DOMAIN_TEST = 1
    const val DOMAIN_CUSTOM = 2

    fun setAdDisable(checked: Boolean) {
        CommonDBCache.put(R.string.db_dev_ad_disable, checked)
    }

    fun isAdDisable(): Boolean {
        // Outside debug builds the stored flag is ignored, so a value saved during development
        // cannot turn ads off.
        if (!RuntimeContext.isDebug) {
            return false
        }

        return CommonDBCache.getBoolean(R.string.db_dev_ad_disable, false)
    }

    fun setDomainType(domainType: Int) {
        CommonDBCache.put(R.string.db_dev_domain_type, domainType)
    }

    fun getDomainType(): Int {
        // Outside debug builds this always returns DOMAIN_RELEASE, whatever was stored.
        if (!RuntimeContext.isDebug) {
            return DevUtil.DOMAIN_RELEASE
        }
        return CommonDBCache.getInt(R.string.db_dev_domain_type, DOMAIN_RELEASE)
    }

    fun setCustomDomain(customDomain: String) {
        FMLog.debug("setCustomDomain=$customDomain")
        CommonDBCache.put(R.string.db_dev_custom_domain, customDomain)
    }

    fun getCustomDomain(): String {
        // Falls back to an empty string both when the key is absent and when the cache returns
        // null, so callers never receive null.
        return CommonDBCache.getString(R.string.db_dev_custom_domain, "") ?: ""
    }
    /**
     * 设置语言
     * @param type 用户设置的语言
     */
    fun setLanguageType(type: String?) {
        LanguageLocaleHelper.setLanguageType(type)
    }

    fun getLanguageType() : String? {
        return LanguageLocaleHelper.getLanguageType()
    }

    /**
     * 设置国家
     */
    fun setCountryType(type: String?) {
        CommonDBCache.put(R.string.db_dev_country, type)
    }
    fun getCountryType() : String? {
        val countryType = CommonDBCache.getString(R.string.db_dev_country, null)
        // A stored empty string counts as unset: setCountryType("") followed by getCountryType()
        // returns null.
        if (countryType.isNullOrEmpty()) {
            return null
        }
        return countryType
    }

//region 设置当前登录用户
    private const val DEFAULT_USER_TOKEN = "dorrolia_test_token"
    private const val DEFAULT_USER_NICKNAME = "dorrolia"
    /**
     * Held in memory only, never written to CommonDBCache; it starts as the default prefix plus a
     * fixed suffix.
     */
    private var mDevLoginUserToken = DEFAULT_USER_TOKEN+"_4988"
    private var mDevLoginUserNickname = DEFAULT_USER_NICKNAME
    var mGoogleToken : String? = null
    var isVip: Boolean = false

    // 获取当前登录用户token
    fun getDevLoginUserToken(): String {
        return mDevLoginUserToken
    }
    // 获取当前登录用户昵称
    fun getDevLoginUserNickname(): String {
        return mDevLoginUserNickname
    }
    // 设置登录用户token
    fun setDevLoginUserToken(token: String) {
        // The default prefix is always kept and the argument is appended after an underscore, so
        // "abc" is stored as "dorrolia_test_token_abc".
        mDevLoginUserToken = "${DEFAULT_USER_TOKEN}_${token}"
    }
    // 设置登录用户昵称
    fun setDevLoginUserNickname(nickname: String) {
        // An empty nickname restores the default instead of storing an empty name.
        mDevLoginUserNickname = if (nickname.isNotEmpty()) nickname else DEFAULT_USER_NICKNAME
    }
//endregion

    // 是否使用非正式域名
    fun isDevDomainType(): Boolean {
        // True whenever the stored type is not 0, which includes DOMAIN_TEST and DOMAIN_CUSTOM; in
        // non-debug builds it is always false.
        return DevUtil.getDomainType() != DevUtil.DOMAIN_RELEASE
    }

    const val COUNTRY_CN = "cn"
    const val COUNTRY_US = "us"
    const val COUNTRY_JP = "jp"
    const val COUNTRY_BR = "br"
}
