// Stand-in for the push SDK (com.mob.pushsdk, not rebuilt): reads the payload of an intent that a
// push notification opened. Each extra becomes one entry {name: value}; no extras give an empty array.
package com.mob.pushsdk;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;

public class MobPushUtils {
    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        JSONArray array = new JSONArray();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                array.put(new JSONObject(Collections.singletonMap(key, String.valueOf(extras.get(key)))));
            }
        }
        return array;
    }
}
