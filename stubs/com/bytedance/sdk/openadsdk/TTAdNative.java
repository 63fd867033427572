// Stand-in for the splash-ad SDK (com.bytedance.sdk.openadsdk, not rebuilt): loads splash ads.
// No network: a request with a code id answers at once (posted to the main thread) with a
// placeholder ad; one without a code id answers onError.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    public static final int ERROR_CODE_ID = 40006;
    private final Activity activity;

    TTAdNative(Activity activity) {
        this.activity = activity;
    }

    /**
     * The timeout is never reached: the placeholder is ready at once.
     */
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adSlot == null || TextUtils.isEmpty(adSlot.codeId)) {
                    listener.onError(ERROR_CODE_ID, "code id is empty");
                } else {
                    listener.onSplashAdLoad(new TTSplashAd(activity));
                }
            }
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
