/*
 * Callback for a Protocol request that is told through DataFrom whether the result came from cache
 * or network. onFail receives an HttpErrorRsp and onSuccess receives the parsed data.
 */
package cn.com.dranelix.network.callback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

/**
 * cache 从缓存读取，反之从网络
 *
 */
public interface ProtocolCallback<T> {
    void onFail( DataFrom dataFrom,HttpErrorRsp httpErrorRsp);
    void onSuccess(DataFrom dataFrom,  T data);
}
