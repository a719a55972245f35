package com.dorrolia.baseutil.cache

interface ICacheDir {

    val cacheType: CacheType

    val name: String

    /**
     * add '.nomedia' file to block media scanner
     *
     * @return
     */
    fun nomedia(): Boolean = false
}
