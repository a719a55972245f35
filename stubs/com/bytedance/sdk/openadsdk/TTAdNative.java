// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served here): there is never an ad, so a splash
// load answers at once through SplashAdListener.onError and the app goes on.
package com.bytedance.sdk.openadsdk;

public final class TTAdNative {
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        listener.onError(-1, "no ad (ad SDK stand-in)");
    }
}
