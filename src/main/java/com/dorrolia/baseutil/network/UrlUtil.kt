/*
 * Reads query parameters and the path from URL strings with Android's Uri parser. Blank input and
 * non-hierarchical URIs are treated as having no parameters.
 */
package com.dorrolia.baseutil.network

import android.net.Uri
import com.dorrolia.baseutil.log.FMLog

object UrlUtil {
    fun getParam(url: String?, key: String): String? {
        if (url.isNullOrBlank()) {
            return null
        }
        // getQueryParameter throws on opaque URIs, so the isHierarchical check turns them into
        // null instead.
        val param = Uri.parse(url).takeIf { it.isHierarchical }
            ?.getQueryParameter(key)
        FMLog.debug("param=$param")
        return param
    }

    fun getPath(url: String?): String? {
        // Any exception thrown while parsing yields null.
        try {
            return Uri.parse(url).getPath()
        } catch (ignored: Exception) {
            return null
        }
    }

    fun getParamMap(url: String?): Map<String, String> {
        if (url.isNullOrBlank()) {
            return LinkedHashMap()
        }
        val uri = Uri.parse(url)
        val map: MutableMap<String, String> = LinkedHashMap()
        for (queryParam in uri.takeIf { it.isHierarchical }?.getQueryParameterNames() ?: emptySet<String>()) {
            // getQueryParameter gives the first decoded value, so a repeated key keeps its first
            // value; map order follows the order in which names first appear.
            val value = uri.getQueryParameter(queryParam) ?: continue
            map.put(queryParam, value)
        }
        FMLog.debug("param=$map")
        return map
    }

    /**
     * A key counts if it appears with any value, including an empty one.
     */
    fun hasParam(originUrl: String, key: String): Boolean {
        val paramMap = getParamMap(originUrl)
        return paramMap.containsKey(key)
    }
}
