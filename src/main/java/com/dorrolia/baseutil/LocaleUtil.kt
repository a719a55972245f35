/*
 * Reads the device locale and the telephony country codes, and caches each in a private field for
 * the life of the process. An empty field means "not yet read": the first call queries the
 * platform and later calls return the cached value. A locale change after that is never picked up,
 * because the fields are never cleared. Locale values come from the first locale of the
 * application configuration, and missing ones become "unknown".
 */
package com.dorrolia.baseutil

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager

import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.log.FMLog

object LocaleUtil {
    /**
     * Each getter treats an empty field as not computed. If the platform itself reports an empty
     * value, the field stays empty and the lookup repeats on the next call.
     */
    private var sLanguage: String = ""
    private var sCountry: String = ""
    private var sLocaleString: String = ""
    private var sSimCountryIso : String = ""
    private var sNetworkCountry: String = ""


    fun getLocaleLanguage() : String {

        if (sLanguage.isNotEmpty()) {
            return sLanguage
        }

        var language: String = "unknown"
        val configuration: Configuration? = RuntimeContext.applicationContext.resources.configuration

        if (configuration != null) {
            // From API 24 the configuration holds a LocaleList whose first entry is the top
            // preference. Older versions expose only the single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!configuration.locales.isEmpty){
                    language = configuration.locales.get(0)?.language ?: "unknown"
                }
            } else {
                language = configuration.locale?.language ?: "unknown"
            }
        }

        sLanguage = language

        return sLanguage
    }

    fun getLocaleCountry() : String {

        if (sCountry.isNotEmpty()) {
            return sCountry
        }

        var country: String = "unknown"
        val configuration: Configuration? = RuntimeContext.applicationContext.resources.configuration

        if (configuration != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!configuration.locales.isEmpty){
                    country = configuration.locales.get(0)?.country ?: "unknown"
                }
            } else {
                country = configuration.locale?.country ?: "unknown"
            }
        }

        sCountry = country

        return sCountry

    }

    fun getLocaleString() : String {

        if (sLocaleString.isNotEmpty()) {
            return sLocaleString
        }
        var locale: String = "unknown"
        val configuration: Configuration? = RuntimeContext.applicationContext.resources.configuration

        if (configuration != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!configuration.locales.isEmpty){
                    // Locale.toString joins its parts with underscores, for example "en_US". The
                    // replace turns this into "en-US".
                    locale = configuration.locales.get(0)?.toString()?.replace("_", "-") ?: "unknown"
                }
            } else {
                locale = configuration.locale?.toString()?.replace("_", "-") ?: "unknown"
            }
        }

        sLocaleString = locale
        return sLocaleString

    }

    fun getSimCountryIso() : String {
        if (sSimCountryIso.isNotEmpty()) {
            return sSimCountryIso
        }

        try {
            // A null or non-TelephonyManager service yields "unknown". If an exception is thrown
            // instead, the field stays empty, so this call returns an empty string and the next
            // call tries again.
            val telMgr = RuntimeContext.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            sSimCountryIso = telMgr?.simCountryIso ?: "unknown"

            FMLog.debug("sim country: $sSimCountryIso")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return sSimCountryIso
    }

    fun getNetworkCountry() : String {
        if (sNetworkCountry.isNotEmpty()) {
            return sNetworkCountry
        }

        try {
            val telMgr = RuntimeContext.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // Same handling as getSimCountryIso. On an exception this returns an empty string and
            // does not cache it, so the next call queries again.
            sNetworkCountry = telMgr?.networkCountryIso ?: "unknown"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return sNetworkCountry
    }
}
