// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served here): SDK settings, unused by the stand-in.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    /**
     * Setters ignore values, unlike Pangle's.
     */
    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
