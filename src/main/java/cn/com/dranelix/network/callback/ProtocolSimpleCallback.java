/*
 * ProtocolCallback with empty onSuccess and onFail. It can be used as-is when the result is
 * ignored, or subclassed to override just one of the two.
 */
package cn.com.dranelix.network.callback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

/**
 * cache 从缓存读取，反之从网络
 */
public class ProtocolSimpleCallback<T> implements ProtocolCallback<T>{
    @Override
    public void onSuccess(DataFrom dataFrom, T data) {

    }

    @Override
    public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {

    }
}
