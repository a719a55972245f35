/*
 * Immutable network settings built through the nested Builder. They hold the base URL, three
 * timeouts and an optional network listener, which HttpMaster reads when it builds its client and
 * each request.
 */
package cn.com.dranelix.network;

public class HttpConfigure {

    final String url;// 域名地址
    final int connectTimeout;// 链接超时
    final int writeTimeout;// 写入超时
    final int readTimeout;// 读取超时

    final INetworkListener mNetworkListener;

    /**
     * Package-private, so instances come only from Builder.build, which copies the builder's
     * current values into final fields.
     */
    HttpConfigure(Builder builder) {
        this.url = builder.url;
        this.connectTimeout = builder.connectTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.readTimeout = builder.readTimeout;
        this.mNetworkListener = builder.mNetworkListener;
    }

    public static final class Builder {
        String url;// 域名地址
        /**
         * Each timeout defaults to 30 and is applied by HttpMaster as seconds; url has no default
         * and stays null until set.
         */
        int connectTimeout = 30;// 链接超时
        int writeTimeout = 30;// 写入超时
        int readTimeout = 30;// 读取超时
        INetworkListener mNetworkListener = null;

        public Builder() {

        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder writeTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder readTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder networkListener(INetworkListener listener){
            this.mNetworkListener = listener;
            return this;
        }

        /**
         * Each call creates a new instance, so later builder changes do not affect instances
         * already built.
         */
        public HttpConfigure build() {
            return new HttpConfigure(this);
        }
    }
}
