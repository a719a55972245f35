package cn.com.dranelix.network;

/**
 * 缓存策略
 */
public enum CachePolicy {
    ONLY_CACHE, // 仅读缓存
    /**
     * HttpMaster.request uses this policy when none is given.
     */
    ONLY_NET, // 仅读网络
    CACHE_NET,
    CACHE_PRIORITY
}
