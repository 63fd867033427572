// Replacement for the MMKV library (its native store can't be had here): only the start-up call the app makes.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    /** Makes the store folder getFilesDir()/mmkv. */
    public static void initialize(Context context) {
        new File(context.getFilesDir(), "mmkv").mkdirs();
    }
}
