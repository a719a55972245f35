/*
 * Builds JSON request bodies and hands out API service objects, creating each service through
 * HttpMaster once per class name and reusing it from a map shared by all subclasses.
 */
package cn.com.dranelix.network

import cn.com.dranelix.network.protocol.Protocol
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

abstract class FMProtocol<T> : Protocol<T>() {

    companion object {
        private val serviceMap = hashMapOf<String, Any>()
    }

    /**
     * Lookup and creation run under one lock, so concurrent callers for the same class don't both
     * call createApi.
     */
    open fun <K> getApiService(serviceClass: Class<K>): K = synchronized(serviceMap) {
        serviceMap[serviceClass.name]?.let {
            it as K
        } ?: run {
            val service = HttpMaster.INSTANCE.createApi(serviceClass)
            serviceMap[serviceClass.name] = service as Any
            service
        }
    }

    fun getRequestBody(key: String, value: Any): RequestBody {
        val removeNullKV = JSONObject()
        removeNullKV.put(key, value)
        return removeNullKV.toString().toRequestBody(MEDIA_TYPE_JSON.toMediaTypeOrNull())
    }

    fun getRequestBody(kvMap: Map<String, Any?>): RequestBody {
        val removeNullKV = JSONObject()
        // Null values are skipped: a map of a=1 and b=null sends only a.
        kvMap.forEach { (key, value) ->
            if (value != null) {
                removeNullKV.put(key, value)
            }
        }
        return removeNullKV.toString().toRequestBody(MEDIA_TYPE_JSON.toMediaTypeOrNull())
    }
}
