// Stand-in for the push SDK (com.mob.pushsdk, not rebuilt): reads the payload of an intent that a
// push notification opened. Payload: the extra "msg" holding a JSON array text gives that array;
// otherwise each extra becomes one entry {name: value}. No extras give an empty array.
package com.mob.pushsdk;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

public class MobPushUtils {
    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        JSONArray array = new JSONArray();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return array;
        }
        Object msg = extras.get("msg");
        if (msg instanceof String) {
            try {
                return new JSONArray((String) msg);
            } catch (JSONException e) {
                // not an array text: read as a plain extra below
            }
        }
        for (String key : extras.keySet()) {
            array.put(new JSONObject(Collections.singletonMap(key, String.valueOf(extras.get(key)))));
        }
        return array;
    }
}
