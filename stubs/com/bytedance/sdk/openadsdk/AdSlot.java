// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served here): an ad request, unused by the stand-in.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    /**
     * Every setter ignores its value, unlike Pangle's builder.
     */
    public static final class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
