/*
 * Provides two shared cache folder descriptors, both under the external app cache. Neither
 * overrides nomedia, so no .nomedia file is created.
 */
package com.dorrolia.baseutil.cache

object CommonCacheDir {

    val temp: ICacheDir = object : ICacheDir {
        override val cacheType: CacheType
            get() = CacheType.SDAndroidCache
        override val name: String
            get() = "temp"
    }

    val cache: ICacheDir = object : ICacheDir {
        override val cacheType: CacheType
            get() = CacheType.SDAndroidCache
        override val name: String
            get() = "cache"
    }

}
