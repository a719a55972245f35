/*
 * Stores objects as Gson JSON strings in CommonDBCache under integer keys and reads them back as a
 * single object or as a list of the given class.
 */
package com.dorrolia.baseutil.db

import com.dorrolia.baseutil.GsonUtil

object GsonDBCacheUtil {
    fun <T> getCache(key: Int, cls: Class<T>): T? {
        val result = CommonDBCache.getString(key, null)
        return GsonUtil.stringToObject(result, cls)
    }

    fun <T : Any> getCacheList(key: Int, cls: Class<T>): List<T> {
        val result = CommonDBCache.getString(key, null)
        return GsonUtil.stringToList(result, cls)
    }

    /**
     * 将对象序列化后保存在缓存中
     */
    fun saveCache(key: Int, obj: Any) {
        CommonDBCache.put(key, GsonUtil.objectToString(obj))
    }

    /**
     * 清除指定的缓存
     */
    fun clearCache(key: Int) {
        CommonDBCache.put(key, null)
    }
}
