// Stand-in for the splash-ad SDK (com.bytedance.sdk.openadsdk, not rebuilt): the splash
// small-window ("click-eye") listener.
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {
    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();

    boolean isSupportSplashClickEye(boolean isSupport);
}
