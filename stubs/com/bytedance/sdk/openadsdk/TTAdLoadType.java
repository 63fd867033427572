// Stand-in for the splash-ad SDK (com.bytedance.sdk.openadsdk, not rebuilt): ad load types.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
