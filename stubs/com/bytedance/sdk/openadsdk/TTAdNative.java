// Stand-in for the splash-ad SDK (com.bytedance.sdk.openadsdk, not rebuilt): loads splash ads.
// No network: a request with a code id of digits answers (on the main thread) with a placeholder
// ad after the fill time, the system property "ttad.fill.ms" (default 0); a fill slower than the
// request's timeout answers onTimeout at the timeout instead. Any other code id answers onError.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private final Activity activity;

    TTAdNative(Activity activity) {
        this.activity = activity;
    }

    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!adSlot.codeId.matches("\\d+")) {
            handler.post(() -> listener.onError(40006, "code id is invalid"));
            return;
        }
        long fill = Long.getLong("ttad.fill.ms", 0);
        if (fill > timeout) {
            handler.postDelayed(listener::onTimeout, timeout);
        } else {
            handler.postDelayed(() -> listener.onSplashAdLoad(new TTSplashAd(activity)), fill);
        }
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
