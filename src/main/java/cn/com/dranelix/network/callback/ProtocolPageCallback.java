/*
 * ProtocolCallback variant whose success method also receives a PageInfo. The two-argument
 * onSuccess is a no-op, so subclasses implement onFail and the three-argument form.
 */
package cn.com.dranelix.network.callback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.PageInfo;

/**
 * cache 从缓存读取，反之从网络
 */
public abstract class ProtocolPageCallback<T> implements ProtocolCallback<T>{
    @Override
    public abstract void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp);

    public abstract void onSuccess(DataFrom dataFrom,  T data, PageInfo pageInfo);

    @Override
    public void onSuccess(DataFrom dataFrom, T data) {}
}
