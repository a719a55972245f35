/*
 * Names the app's cache directories: two ICacheDir objects of type SDAndroidFiles, plus the shared
 * temp and cache directories reused from CommonCacheDir.
 */
package com.qw.ddnote.appbase.cache

import com.dorrolia.baseutil.cache.CacheType
import com.dorrolia.baseutil.cache.CommonCacheDir
import com.dorrolia.baseutil.cache.ICacheDir

object DDNoteAppCacheDir {
    /**
     * Each anonymous object sets only a cache type and a folder name, both fixed through getters.
     */
    val sticker = object : ICacheDir {
        override val cacheType: CacheType
            get() = CacheType.SDAndroidFiles
        override val name: String
            get() = "sticker"
    }

    val upgrade = object : ICacheDir {
        override val cacheType: CacheType
            get() = CacheType.SDAndroidFiles
        override val name: String
            get() = "upgrade"
    }

    val temp = CommonCacheDir.temp

    val cache = CommonCacheDir.cache
}
