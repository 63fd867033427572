// Stand-in for the splash-ad SDK (com.bytedance.sdk.openadsdk, not rebuilt): entry point. Nothing
// goes to the network; the ads it "loads" are local placeholder views (see TTSplashAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager sManager = new TTAdManager();

    /**
     * Nothing to set up for local placeholder ads, so the manager also works without this call.
     */
    public static void init(Context context) {
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
