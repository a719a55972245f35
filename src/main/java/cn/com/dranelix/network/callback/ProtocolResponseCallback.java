/*
 * ProtocolCallback variant whose success method also receives the full HttpResponse. The plain
 * two-argument onSuccess does nothing, and onFail is left for subclasses.
 */
package cn.com.dranelix.network.callback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpResponse;

/**
 * cache 从缓存读取，反之从网络
 */
public abstract class ProtocolResponseCallback<T> implements ProtocolCallback<T>{

    public abstract void onSuccess(DataFrom dataFrom,  HttpResponse<T> httpResponse, T data);

    @Override
    public void onSuccess(DataFrom dataFrom, T data) {}
}
