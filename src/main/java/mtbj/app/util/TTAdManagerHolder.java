package mtbj.app.util;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK (only after the user's consent, from SplayAc) and hands out its manager.
 */
public class TTAdManagerHolder {
    public static void init(Application application) {
        TTAdSdk.init(application);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
