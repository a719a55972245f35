// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served here): a loaded splash ad (the stand-in
// never makes one).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    View getSplashView();

    // The getter lets Kotlin callers use property syntax (splashInteractionListener = ...).
    AdInteractionListener getSplashInteractionListener();

    void setSplashInteractionListener(AdInteractionListener listener);
}
