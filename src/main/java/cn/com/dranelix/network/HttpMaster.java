/*
 * Process-wide singleton that builds one OkHttp client and one Retrofit instance from an
 * HttpConfigure and runs Protocol requests through them. init must be called first, since
 * createApi, request and getHttpClient rely on the fields it sets. Each request gets a sequential
 * task id and a ProtocolCall stored in a concurrent map. The entry leaves the map when the call
 * reports completion or when cancel is called with its id.
 */
package cn.com.dranelix.network;

import cn.com.dranelix.network.callback.ProtocolCallback;
import cn.com.dranelix.network.protocol.Protocol;
import cn.com.dranelix.network.protocol.ProtocolCall;

import com.dorrolia.baseutil.log.FMLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * okhttp 管家
 *
 */
public enum HttpMaster {

    INSTANCE;

    /**
     * Read on every request by the wrapper interceptor built in init, so it delegates to whatever
     * interceptor this field holds at that moment.
     */
    private Interceptor mInterceptor;
    private HttpConfigure mConfigure;
    private OkHttpClient mOkHttpClient;

    private Retrofit mRetrofit;

    // 任务id计数
    private volatile long mTaskIdIndex = 0;
    private Map<Long, ProtocolCall> mCallMap = new ConcurrentHashMap<>();


    public void init(Interceptor interceptor,HttpConfigure configure) {
        mInterceptor = interceptor;
        mConfigure = configure;

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Wrapper that forwards to mInterceptor when one is set, and otherwise passes the request
        // through unchanged with chain.proceed.
        clientBuilder.addInterceptor(
                        new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                if (mInterceptor != null) {
                                    return mInterceptor.intercept(chain);
                                }
                                else {
                                    return chain.proceed(chain.request());
                                }
                            }
                        }
                );
        StethoUtil.addStethoInterceptor(clientBuilder);
        // Timeouts are taken as seconds; for example, the default 30 gives a 30 second connect,
        // write and read limit.
        clientBuilder.connectTimeout(configure.connectTimeout, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(configure.writeTimeout, TimeUnit.SECONDS);
        clientBuilder.readTimeout(configure.readTimeout, TimeUnit.SECONDS);
        clientBuilder.retryOnConnectionFailure(true);

        // Http/TLS
        List<ConnectionSpec> specList = new ArrayList<>();
        // MODERN_TLS and COMPATIBLE_TLS cover https connections, the second with broader cipher
        // support; CLEARTEXT is needed for OkHttp to allow plain http URLs.
        specList.add(ConnectionSpec.MODERN_TLS);
        specList.add(ConnectionSpec.COMPATIBLE_TLS);
        specList.add(ConnectionSpec.CLEARTEXT);
        clientBuilder.connectionSpecs(specList);

        mOkHttpClient = clientBuilder.build();
        retrofitBuilder.client(mOkHttpClient);

        mRetrofit = retrofitBuilder.build();

    }

    /**
     * Throws NullPointerException if called before init, because mRetrofit is still null.
     */
    public <T> T createApi(final Class<T> cls) {
        return mRetrofit.create(cls);
    }

    /**
     * Returns the configured url; when mConfigure is null, requireNonNull throws a
     * NullPointerException, so a missing configuration fails init instead of yielding a null base
     * URL.
     */
    private String baseUrl() {

        if (mConfigure != null) {
            return mConfigure.url;
        }
        else {
            Objects.requireNonNull(mConfigure, "请初始化相关配置信息");
        }

        return null;
    }

    /**
     * 请求
     */
    public long request(Protocol protocol, ProtocolCallback callback) {

        // Defaults to CachePolicy.ONLY_NET.
        return request(protocol,CachePolicy.ONLY_NET,callback);
    }

    /**
     * 请求
     */
    public long request(Protocol protocol, CachePolicy policy, ProtocolCallback callback) {

        // config() runs before mConfig.mWrap is read to choose between the wrapped and the
        // unwrapped Retrofit call.
        protocol.config();

        // Ids start at 0 and grow by one per request within the process.
        long taskId = generateTaskId();
        Call request = protocol.mConfig.mWrap ? protocol.getFromNet() : protocol.getFromNetWithoutWrap();
        ProtocolCall protocolCall = new ProtocolCall(
                taskId,
                request,
                protocol,
                policy,
                callback,
                (finishedTaskId, call) -> {
                    FMLog.INSTANCE.debug("execute complete");
                    // Completion hook that drops the finished call from mCallMap; an id that is
                    // already gone, for example one cancelled earlier, is skipped.
                    if (mCallMap.containsKey(finishedTaskId)) {
                        mCallMap.remove(finishedTaskId);
                    }
                },
                mConfigure.mNetworkListener
        );

        // Registered before enqueue so the completion hook finds the entry to remove even if the
        // call finishes at once.
        mCallMap.put(taskId, protocolCall);

        protocolCall.enqueue();
        return taskId;
    }

    /**
     * 取消请求
     */
    public void cancel(long taskId) {
        // Unknown or already finished ids are ignored; otherwise the call is cancelled and removed
        // from the map.
        if (mCallMap.containsKey(taskId)) {
            ProtocolCall protocolCall = mCallMap.get(taskId);
            protocolCall.cancel();
            mCallMap.remove(taskId);
        }
    }

    /**
     * synchronized because ++ on a volatile field is not atomic; without it, two concurrent
     * requests could receive the same id.
     */
    private synchronized long generateTaskId() {
        return mTaskIdIndex ++;
    }

    public OkHttpClient getHttpClient() {
        return mOkHttpClient;
    }
}
