/*
 * Runs one protocol request on a network task thread. It picks the local database cache, a
 * Retrofit call or both according to the cache policy, and reports results to the callback on the
 * UI thread. enqueue schedules a runnable that configures the protocol and then calls getFromDb
 * and/or getFromNet. Cache entries are Gson-serialized HttpResponse JSON, stored under the
 * protocol class name plus its cache key and parsed back field by field. Failures go to onFail,
 * and a 401 code also notifies the network listener.
 */
package cn.com.dranelix.network.protocol;

import android.text.TextUtils;

import cn.com.dranelix.network.CachePolicy;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.INetworkListener;
import cn.com.dranelix.network.R;
import cn.com.dranelix.network.callback.ProtocolCallback;
import cn.com.dranelix.network.callback.ProtocolPageCallback;
import cn.com.dranelix.network.callback.ProtocolResponseCallback;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;
import cn.com.dranelix.network.respon.PageInfo;

import com.dorrolia.baseutil.ResourceUtil;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.env.RuntimeContext;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.network.NetworkUtils;
import com.dorrolia.baseutil.thread.TaskExecutor;
import com.dorrolia.baseutil.thread.excutor.task.NGRunnable;
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desc: 协议调用
 */

public class ProtocolCall {
    private static final String TAG = "ProtocolCall";

    /**
     * Executed synchronously on the worker thread by getFromNet; cancel() may stop it from another
     * thread.
     */
    private Call mCall;
    private Protocol mProtocol;
    private CachePolicy mCachePolicy;
    private ProtocolCallback mProtocolCallback;
    private Gson mGson = new Gson();

    private IExecuteCompleteCallback mCompleteCallback;
    private INetworkListener mNetworkListener;

    /**
     * Passed back unchanged to executeComplete so the owner can tell which call finished.
     */
    private long mTaskId;

    public ProtocolCall(long taskId, Call call, Protocol protocol, CachePolicy cachePolicy, ProtocolCallback protocolCallback,
                        IExecuteCompleteCallback completeCallback, INetworkListener networkListener) {
        mTaskId = taskId;
        mCall = call;
        mProtocol = protocol;
        mCachePolicy = cachePolicy;
        mProtocolCallback = protocolCallback;
        mCompleteCallback = completeCallback;
        mNetworkListener = networkListener;
    }

    public void enqueue() {

        NGRunnable runnable = new NGRunnable(NGRunnableEnum.NETWORK) {

            @Override
            public void run() {
                // Must run before the switch, because every branch reads mProtocol.mConfig (cache
                // key, validity, wrap flag).
                mProtocol.config();

                try {
                    switch (mCachePolicy) {
                        case CACHE_NET:
                            CacheResult cacheResult = getFromDb(mProtocol, mProtocolCallback);
                            // Cached data is delivered first; the network is hit when there is no
                            // cache, no update time, or the age in seconds exceeds mValidity. E.g.
                            // updateTime 1000, now 1300, validity 200: age 300 > 200, so it
                            // fetches.
                            if (!cacheResult.hasCache || cacheResult.updateTime <= 0
                                    || (int) (System.currentTimeMillis() / 1000) - cacheResult.updateTime > mProtocol.mConfig.mValidity) {
                                getFromNet(mProtocol, mProtocolCallback);
                            }
                            break;
                        // Never uses the network; with no usable cache the callback gets neither
                        // onSuccess nor onFail.
                        case ONLY_CACHE:
                            getFromDb(mProtocol, mProtocolCallback);
                            break;
                        // Fetches only when no cache was delivered, however old the cached entry
                        // is.
                        case CACHE_PRIORITY:
                            cacheResult = getFromDb(mProtocol, mProtocolCallback);
                            if (!cacheResult.hasCache) {
                                getFromNet(mProtocol, mProtocolCallback);
                            }
                            break;
                        // Other policies skip the cache read, though getFromNet may still write a
                        // wrapped success to the cache.
                        default:
                            getFromNet(mProtocol, mProtocolCallback);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Sits in finally so the owner is told of completion even when a branch
                    // throws.
                    if (null != mCompleteCallback) {
                        mCompleteCallback.executeComplete(mTaskId, ProtocolCall.this);
                    }
                }
            }

        };
        TaskExecutor.executeTask(runnable);
    }

    /**
     * 从缓存中加载数据并进行ui刷新回调
     * 返回的结果，包含两个数据，第一个为协议获取结果，即时间戳，第二个为是否从缓存中获取到了有效数据
     *
     * @param protocol 协议
     * @return CacheResult对象
     */
    private CacheResult getFromDb(Protocol protocol, final ProtocolCallback callback) {
        // The defaults (hasCache false, updateTime 0) make CACHE_NET and CACHE_PRIORITY fall
        // through to the network.
        CacheResult cacheResult = new CacheResult();
        // 检查是否需要缓存回调，避免无用查库操作
        String cacheKey = getCacheKey(protocol);
        if (TextUtils.isEmpty(cacheKey)) {
            return cacheResult;
        }
        try {
            String dataCache = CommonDBCache.INSTANCE.getString(cacheKey);
            // Stored as an int; CACHE_NET compares it with the current time in seconds.
            int updateTime = CommonDBCache.INSTANCE.getCacheUpdateTime(cacheKey);

            if (TextUtils.isEmpty(dataCache)) {
                return cacheResult;
            }
            HttpResponse result = doGetFromCache(dataCache, protocol, mGson);
            // 当result为null会有两种情况，第一是缓存的数据data字段就为null,第二是缓存中的数据格式不对
            if (null != result && null != result.data) {
                // Under CACHE_NET a stale cache gives two onSuccess calls: first DataFrom.Cache,
                // then DataFrom.Net.
                successCallbackInUI(DataFrom.Cache, protocol, result, callback);
                cacheResult.hasCache = true;
                cacheResult.updateTime = updateTime;
            }
            return cacheResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheResult;
    }

    /**
     * 解析缓存数据
     *
     * @param dataCache 缓存数据内容
     * @return
     */
    private HttpResponse doGetFromCache(final String dataCache, final Protocol protocol, Gson gson) {
        try {
            JSONObject jsonObject = new JSONObject(dataCache);
            // A missing "data" key throws and yields null. A JSON null becomes the text "null",
            // which Gson turns into null data, so getFromDb rejects it.
            String data = jsonObject.get("data").toString();
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            // A missing code or msg throws too, so the entry is treated as no cache.
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            JSONObject pageJson = jsonObject.optJSONObject("page");

            HttpResponse result = new HttpResponse();
            result.code = code;
            result.msg = msg;
            if (null != pageJson) {
                result.page = gson.fromJson(pageJson.toString(), PageInfo.class);
            }
            // Uses the same parameterized type as network responses, so cached and fresh data
            // reach the callback with one type.
            result.data = gson.fromJson(data, protocol.getParameterizedType());
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void getFromNet(final Protocol protocol, final ProtocolCallback callback) {
        FMLog.INSTANCE.debug(TAG, "getFromNet " + protocol.getClass().getSimpleName());
        try {

            // Without connectivity the call is never executed and onFail gets the null-network
            // error.
            if (!checkNetwork()) {
                errorCallbackInUi(DataFrom.Net, protocol, HttpErrorRsp.createNullNetworkError(), callback);
                return;
            }
            Response response = null;
            try {
                // Any exception leaves response null, which is reported below as an unknown error.
                response = mCall.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Checked before the null test, so a call cancelled during execute reports nothing,
            // even if execute threw.
            if (mCall.isCanceled()) {
                return;
            }
            if (null == response) {
                errorCallbackInUi(DataFrom.Net, protocol, HttpErrorRsp.createUnknownError(), callback);
                return;
            }
            if (!response.isSuccessful()) {
                HttpErrorRsp httpErrorRsp = HttpErrorRsp.createByResponse(response);
                if (null == httpErrorRsp) {
                    // Fallback when createByResponse gives no error object.
                    httpErrorRsp = new HttpErrorRsp(ProtocolCode.ERR_PROTOCOL, getParserNetworkErrorWarn());
                }
                errorCallbackInUi(DataFrom.Net, protocol, httpErrorRsp, callback);
                // onFail is posted first, then the listener hears of the HTTP 401 status.
                if (response.code() == ProtocolCode.ERR_TOKEN_INVALID) {
                    if (null != mNetworkListener) {
                        mNetworkListener.tokenInvalid();
                    }
                }
                return;
            }

            // A wrapped body carries its own business code, and only 200 counts as success here.
            if (protocol.mConfig.mWrap) {
                HttpResponse body = (HttpResponse) response.body();
                if (null == body) {
                    errorCallbackInUi(DataFrom.Net, protocol, HttpErrorRsp.createServiceError(), callback);
                    return;
                }
                if (body.code == 200) {
                    String json = mGson.toJson(body);
                    FMLog.INSTANCE.debug("ProtocolCallURL", mCall.request().url());
                    FMLog.INSTANCE.debug(TAG, protocol.getClass().getSimpleName() + ": " + json);
                    // Only wrapped successes are cached, and the cache is written before success
                    // is posted.
                    saveDataToCache(protocol, protocol.mConfig, body);
                    successCallbackInUI(DataFrom.Net, protocol, body, callback);
                } else {
                    FMLog.INSTANCE.debug(body.msg);
                    String msg = body.msg;
                    if (TextUtils.isEmpty(msg)) {
                        // An empty server message is replaced by the localized business-error
                        // text.
                        msg = getParserBizNetworkErrorWarn();
                    }
                    errorCallbackInUi(DataFrom.Net, protocol, new HttpErrorRsp(body.code, msg), callback);
                    if (body.code == ProtocolCode.ERR_TOKEN_INVALID) {
                        if (null != mNetworkListener) {
                            mNetworkListener.tokenInvalid();
                        }
                    }
                }
                return;
            }
            // An unwrapped body goes to the Object overload as it is; it is never cached, and a
            // null body is still delivered as success.
            Object body = response.body();
            successCallbackInUI(DataFrom.Net, protocol, body, callback);

        } catch (Exception e) {
            // Logged only, so the callback receives nothing for this request.
            FMLog.INSTANCE.error(TAG, protocol.getClass().getSimpleName() + " getFromNet Exception " + e.getMessage());
        }
    }

    /**
     * The overload chosen for an HttpResponse argument. A page callback gets data plus page info,
     * a response callback gets the whole response plus data, and any other callback gets data
     * alone. The page check comes first.
     */
    private void successCallbackInUI(final DataFrom dataFrom, final Protocol protocol, final HttpResponse rsp, final ProtocolCallback callback) {

        if (null == callback) {
            return;
        }
        // 加入主线程
        NGRunnable runnable = new NGRunnable("HttpMaster[successCallbackInUI]", NGRunnableEnum.NETWORK) {
            @Override
            public void run() {
                if (callback instanceof ProtocolPageCallback) {
                    ProtocolPageCallback protocolPageCallback = (ProtocolPageCallback) callback;
                    protocolPageCallback.onSuccess(dataFrom, rsp.data, rsp.page);
                } else if (callback instanceof ProtocolResponseCallback) {
                    ProtocolResponseCallback protocolResponseCallback = (ProtocolResponseCallback) callback;
                    protocolResponseCallback.onSuccess(dataFrom, rsp, rsp.data);
                } else {
                    callback.onSuccess(dataFrom, rsp.data);
                }
            }
        };

        // The callback always runs on the UI thread, whatever worker called this.
        TaskExecutor.runTaskOnUiThread(runnable);
    }

    /**
     * The overload chosen for an Object argument, as with the unwrapped body; it always calls the
     * plain onSuccess.
     */
    private void successCallbackInUI(final DataFrom dataFrom, final Protocol protocol, final Object rsp, final ProtocolCallback callback) {
        if (null == callback) {
            return;
        }
        // 加入主线程
        NGRunnable runnable = new NGRunnable("HttpMaster[successCallbackInUI]", NGRunnableEnum.NETWORK) {
            @Override
            public void run() {
                callback.onSuccess(dataFrom, rsp);
            }
        };

        TaskExecutor.runTaskOnUiThread(runnable);
    }

    private void errorCallbackInUi(final DataFrom dataFrom, final Protocol protocol, final HttpErrorRsp errorRsp, final ProtocolCallback callback) {
        // Unlike the success paths, the null check is inside the runnable, so a task is posted
        // even with no callback.
        NGRunnable runnable = new NGRunnable("HttpMaster[errorCallbackInUi]", NGRunnableEnum.UI) {
            @Override
            public void run() {
                if (null != callback) {
                    callback.onFail(dataFrom, errorRsp);
                }
            }
        };
        TaskExecutor.runTaskOnUiThread(runnable);
    }

    /**
     * 数据缓存
     *
     * @param protocol
     * @param config
     * @param rsp
     */
    private void saveDataToCache(final Protocol protocol, ProtocolConfig config, final HttpResponse rsp) {

        // Without a cache key nothing is stored, so the next read finds no cache.
        if (TextUtils.isEmpty(config.mCacheKey) || rsp == null) {
            return;
        }
        String dataJson = mGson.toJson(rsp);
        // 更新数据
        CommonDBCache.INSTANCE.put(getCacheKey(protocol), dataJson);
    }

    private boolean checkNetwork() {
        // Checks connectivity only; a reachable network is not guaranteed.
        return NetworkUtils.isNetworkAvailable(RuntimeContext.INSTANCE.getApplicationContext());
    }

    private String getParserNetworkErrorWarn() {
        return ResourceUtil.getString(R.string.str_error_parser_data);
    }

    private String getParserBizNetworkErrorWarn() {
        return ResourceUtil.getString(R.string.str_error_parser_biz_data);
    }

    private String getCacheKey(Protocol protocol) {
        // Returning null lets getFromDb skip the database lookup entirely; protocol.mConfig must
        // be non-null here.
        if (protocol == null || TextUtils.isEmpty(protocol.mConfig.mCacheKey)) {
            return null;
        }
        return protocol.getClass().getName() + protocol.mConfig.mCacheKey;
    }

    /**
     * If this lands while execute is running, the isCanceled check in getFromNet discards the
     * result.
     */
    public void cancel() {
        if (null != mCall) {
            mCall.cancel();
        }
    }

    /**
     * Reports to enqueue whether a usable cached response was delivered and when it was stored.
     */
    class CacheResult {
        // 获取该缓存数据的更新时间
        int updateTime = 0;
        // 是否有缓存
        boolean hasCache = false;
    }

    /**
     * Called on the worker thread from enqueue's finally block, once per enqueue when set.
     */
    public interface IExecuteCompleteCallback {
        void executeComplete(long taskId, ProtocolCall protocolCall);
    }
}
