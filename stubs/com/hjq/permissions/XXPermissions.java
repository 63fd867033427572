// Replacement for the com.hjq.permissions library (not served by any registry): a permission already held answers
// onGranted at once; otherwise it is asked of the system through the activity's ActivityResultRegistry, whose
// answer arrives in ComponentActivity.onRequestPermissionsResult and is reported through onGranted / onDenied.
// Every caller asks for one permission.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private final Activity activity;
    private String permission;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public XXPermissions permission(String permission) {
        this.permission = permission;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> asked = Collections.singletonList(permission);
        if (isGranted(activity, permission)) {
            callback.onGranted(asked, true);
            return;
        }
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("XXPermissions",
                new ActivityResultContracts.RequestPermission(), granted -> {
                    launcher[0].unregister();
                    if (granted) {
                        callback.onGranted(asked, true);
                    } else {
                        callback.onDenied(asked, !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission));
                    }
                });
        launcher[0].launch(permission);
    }
}
