/*
 * Keeps an app-chosen language code in private shared preferences and applies it by wrapping
 * contexts in a configuration that uses that language. wrapContext must run first, because it
 * loads the preferences and the saved code once, and only after that can setLanguageType persist a
 * new choice. All state lives in this singleton's fields, and layout direction is read once and
 * cached.
 */
package com.dorrolia.baseutil.android

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.log.FMLog
import java.util.Locale

/**
 * App lang config
 */
object LanguageLocaleHelper {

    const val LANGUAGE_EN = "en"
    const val LANGUAGE_CN = "zh"
    const val LANGUAGE_HI = "hi"
    const val LANGUAGE_VI = "vi"
    const val LANGUAGE_IN = "IN"
    const val LANGUAGE_ES = "es"
    const val LANGUAGE_RU = "ru"
    const val LANGUAGE_PT = "pt"

    private const val PRE_FILE = "locale_language_config"
    private const val KEY_LANGUAGE = "pref_dev_language"

    private var mPreferences: SharedPreferences? = null
    private var mSelectedLanguage: String? = null
    private var mIsLtr: Boolean? = null
    private var hadInit = false

    private fun init(context: Context) {
        // The body runs only on the first call, and later calls keep the loaded value even if the
        // preferences file changes.
        if (!hadInit) {
            hadInit = true
            mPreferences = context.getSharedPreferences(PRE_FILE, Context.MODE_PRIVATE)
            mSelectedLanguage = mPreferences?.getString(KEY_LANGUAGE, null)
        }
    }

    fun wrapContext(context: Context): Context {
        init(context)
        // A null or blank saved code leaves the context untouched.
        return if (mSelectedLanguage.isNullOrBlank()) {
            context
        } else {
            mSelectedLanguage?.let {
                FMLog.debug("language=$it")
                setLocaleLanguage(context, it)
            } ?: context
        }
    }

    /**
     * set language, like: LANGUAGE_CN, LANGUAGE_EN
     */
    fun setLanguageType(type: String?) {
        // Before init has run, mPreferences is null, so the value is kept in memory only.
        mSelectedLanguage = type
        mPreferences?.edit()?.putString(KEY_LANGUAGE, type)?.apply()
    }

    /**
     * get language, like: LANGUAGE_CN, LANGUAGE_EN
     */
    fun getLanguageType(): String? {
        return if (mSelectedLanguage.isNullOrEmpty()) {
            null
        } else {
            mSelectedLanguage
        }
    }

    fun isLtr(): Boolean {
        // Computed once from the application configuration and never refreshed.
        if (mIsLtr == null) {
            mIsLtr = RuntimeContext.applicationContext.resources.configuration.layoutDirection ==
                    android.view.View.LAYOUT_DIRECTION_LTR
        }
        return mIsLtr!!
    }

    private fun setLocaleLanguage(base: Context, language: String): Context {
        // Only the language changes, and country and variant come from the current default, so a
        // default of en_US with "zh" yields zh_US.
        val country = Locale.getDefault().country
        val variant = Locale.getDefault().variant
        val locale = Locale(language, country, variant)

        // This also replaces the process-wide default Locale.
        Locale.setDefault(locale)
        val configuration = base.resources.configuration
        val localeList = mutableListOf<Locale>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeCount = configuration.locales.size()
            for (i in 0 until localeCount) {
                localeList.add(configuration.locales[i])
            }
            // Moves the new locale to the front of the list. If it is absent, remove does nothing
            // and it is inserted, so [en_US, fr_FR] becomes [zh_US, en_US, fr_FR].
            if (localeList.indexOf(locale) != 0) {
                localeList.remove(locale)
                localeList.add(0, locale)
            }
            configuration.setLocales(LocaleList(*localeList.toTypedArray()))
        } else {
            configuration.setLocale(locale)
        }
        return base.createConfigurationContext(configuration)
    }
}
