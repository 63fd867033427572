// Stand-in for the splash-ad SDK (com.bytedance.sdk.openadsdk, not rebuilt): the ad manager.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTAdManager {
    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }
}
