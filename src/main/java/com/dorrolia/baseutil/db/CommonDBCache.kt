/*
 * Thin layer over one private preferences file: init must run first, because both lateinit fields
 * are set only there and any earlier call throws. Int-keyed calls resolve the resource string on
 * every access.
 */
package com.dorrolia.baseutil.db

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store on SharedPreferences. Int keys are string resource ids whose text is the key name;
 * String-keyed entries also record their update time (seconds).
 */
object CommonDBCache {
    private lateinit var mContext: Context
    private lateinit var mPrefs: SharedPreferences

    fun init(context: Context) {
        // Keeping the application context means a passed Activity is not retained.
        mContext = context.applicationContext ?: context
        mPrefs = mContext.getSharedPreferences("common_db_cache", Context.MODE_PRIVATE)
    }

    private fun key(resId: Int) = mContext.getString(resId)

    fun getString(key: String): String? = mPrefs.getString(key, null)

    /**
     * Zero when the key was never written through put(String, String).
     */
    fun getCacheUpdateTime(key: String): Int = mPrefs.getInt("$key#update_time", 0)

    fun put(key: String, value: String) {
        // Value and timestamp share one edit, so apply commits them together.
        mPrefs.edit().putString(key, value)
            .putInt("$key#update_time", (System.currentTimeMillis() / 1000).toInt()).apply()
    }

    fun getInt(key: Int, def: Int): Int = mPrefs.getInt(key(key), def)

    fun getLong(key: Int, def: Long): Long = mPrefs.getLong(key(key), def)

    fun getBoolean(key: Int, def: Boolean): Boolean = mPrefs.getBoolean(key(key), def)

    fun getString(key: Int, def: String?): String? = mPrefs.getString(key(key), def)

    fun put(key: Int, value: Int) = mPrefs.edit().putInt(key(key), value).apply()

    fun put(key: Int, value: Long) = mPrefs.edit().putLong(key(key), value).apply()

    fun put(key: Int, value: Boolean) = mPrefs.edit().putBoolean(key(key), value).apply()

    fun put(key: Int, value: String?) {
        // Null removes the entry, so later reads return the caller's default.
        if (value == null) mPrefs.edit().remove(key(key)).apply() else mPrefs.edit().putString(key(key), value).apply()
    }
}
