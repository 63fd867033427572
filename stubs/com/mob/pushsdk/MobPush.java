// Stand-in for the push SDK (com.mob.pushsdk, not rebuilt): no push service is reached. The
// registration id is a random UUID made once and kept in the "mobpush" preferences.
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.UUID;

public class MobPush {
    /**
     * Needs MobSDK.init first; the id is delivered on the main thread.
     */
    public static void getRegistrationId(final MobPushCallback<String> callback) {
        SharedPreferences sp = MobSDK.getContext().getSharedPreferences("mobpush", Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("registration_id", id).apply();
        }
        final String registrationId = id;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallback(registrationId));
    }
}
