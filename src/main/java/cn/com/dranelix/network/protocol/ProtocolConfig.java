package cn.com.dranelix.network.protocol;

/**
 * @desc: 协议配置
 */

public class ProtocolConfig {
    // 返回数据是否进行wrap加层
    public boolean mWrap = true;
    // 缓存key
    public String mCacheKey;
    // 缓存有效期
    public int mValidity = 0;
}
