package com.dorrolia.baseutil.cache

interface ICacheDir {

    /**
     * DIR表示文件夹名称，VERSION_CODE表示缓存内容发生变化，缓存的版本编号也可尝试递增使之前存在的缓存失效。
     */
    enum class CacheType(val DIR: String, val VERSION_CODE: Int){

        SYSTEM_CACHE("sc", 2),

        NETWORK_CACHE("nc", 2),

        EXTERNAL_CACHE("ec", 1),

        USER_DATA_CACHE("ud", 1),

        LOG_CACHE("log", 2)
    }

    val cacheType: CacheType

    /**
     * 缓存的名称（文件夹名称、非存放在文件夹下内容的文件名称）
     */
    val name: String

    fun nomedia(): Boolean = true
}
