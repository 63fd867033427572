// Stand-in for the push vendor's core SDK (com.mob, not rebuilt): keeps the application context
// for the push stand-in. No network, no data collected.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The privacy-policy answer; nothing is collected, so nothing depends on it. The callback (may
     * be null) runs at once.
     */
    public static void submitPolicyGrantResult(boolean granted, Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }
}
