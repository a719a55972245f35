/*
 * Tells a callback whether its data came from the network or from the cache; isNet and isCache are
 * shorthand equality checks.
 */
package cn.com.dranelix.network;

/**
 * 数据来源
 */
public enum DataFrom{
    Net,
    Cache;

    public boolean isNet(){return this==Net;}
    public boolean isCache(){return this==Cache;}
}
