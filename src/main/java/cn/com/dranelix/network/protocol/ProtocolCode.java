package cn.com.dranelix.network.protocol;

/**
 * @desc: 协议错误代码
 */

public class ProtocolCode {
    // token非法
    public static int ERR_TOKEN_INVALID = 401;
    // 解析错误
    public static int ERR_PROTOCOL = -102;
    // 未知错误
    public static int ERR = -101;
    // 无网络
    public static int ERR_NULL_NET = -100;
    // 成功
    public static int SUCCESS = 0;
}
