// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served here): makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
