package com.dorrolia.baseutil.cache

interface ICacheDir {

    val cacheType: CacheType

    /**
     * 缓存的名称（文件夹名称、非存放在文件夹下内容的文件名称）
     */
    val name: String

    /**
     * add '.nomedia' file to block media scanner
     *
     * @return
     */
    fun nomedia(): Boolean = false
}
