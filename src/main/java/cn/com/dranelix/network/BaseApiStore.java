package cn.com.dranelix.network;

/**
 * @description: Retrofit Service Store
 */
public interface BaseApiStore {
}
