/*
 * Wraps one shared Gson instance to convert JSON text to objects or lists, and objects to JSON.
 * Most failures are logged or printed and turned into null or an empty list. objectToString is the
 * exception: it rethrows in debug builds, so serialization errors show up during development.
 */
package com.dorrolia.baseutil

import com.dorrolia.baseutil.env.RuntimeContext
import com.dorrolia.baseutil.log.FMLog
import com.google.gson.Gson
import com.google.gson.JsonParser

object GsonUtil {

    private const val TAG = "GsonUtil"

    private var mGson: Gson = Gson()

    /**
     * Returns null for null input, and also for any parse exception after logging it.
     */
    fun <T> stringToObject(stringData: String?, cls: Class <T> ): T? {

        if (stringData == null) {
            return null
        }

        try {
            return mGson.fromJson(stringData, cls)
        } catch (e: Exception) {
            FMLog.error(TAG, e)
        }

        return null
    }

    fun objectToString(obj: Any) : String? {
        var json: String? = null

        try {
            json = mGson.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            if (RuntimeContext.isDebug) {
                throw e
            }
        }

        return json
    }

    /**
     * Only a top-level JSON array is read. Null, blank or non-array input gives an empty list. If
     * converting one element throws, the loop stops, and the elements parsed before it stay in the
     * returned list.
     */
    fun <T: Any> stringToList(json: String?, cls: Class<T>?) : List<T> {
        val realList: MutableList<T> = mutableListOf()
        if (!json.isNullOrBlank()) {
            try {
                val parser = JsonParser()
                val array = parser.parse(json)
                if (array.isJsonArray) {
                    for (item in array.asJsonArray) {
                        realList.add(mGson.fromJson(item, cls))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return realList
    }
}
