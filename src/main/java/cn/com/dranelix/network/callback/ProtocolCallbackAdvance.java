/*
 * Abstract ProtocolCallback that adds beforeCallback and afterCallback hooks keyed by DataFrom.
 * Both hooks default to doing nothing, and subclasses must still implement onFail and onSuccess.
 */
package cn.com.dranelix.network.callback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

/**
 * cache 从缓存读取，反之从网络
 */
public abstract class ProtocolCallbackAdvance<T> implements ProtocolCallback<T>{

    protected void beforeCallback(DataFrom dataFrom){}
    protected void afterCallback(DataFrom dataFrom){}

    @Override
    public abstract void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp);

    @Override
    public abstract void onSuccess(DataFrom dataFrom, T data);
}
