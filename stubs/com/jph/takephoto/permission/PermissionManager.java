// Replacement for the TakePhoto library (not served by any registry): the permission a pick call needs (the
// camera for a capture; the gallery's answer comes with its own read grant), asked of the system on the
// activity, whose onRequestPermissionsResult hands the answer back here.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

public class PermissionManager {

    /** WAIT: the user has not answered this manager's request yet. */
    public enum TPermissionType { GRANTED, DENIED, WAIT }

    private static final int REQUEST_CODE = 2000;

    /** GRANTED when the call may run now; else asks for the permission and answers WAIT. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        Activity activity = contextWrap.getActivity();
        if (!method.getName().equals("onPickFromCapture") || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /** The answer to checkPermission's request; WAIT for another request's answer. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.WAIT;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        return granted ? TPermissionType.GRANTED : TPermissionType.DENIED;
    }

    /** Runs the held call once granted; a denial is reported through takeFail. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getTarget(), invokeParam.getArgs());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        } else if (type == TPermissionType.DENIED) {
            listener.takeFail(null, "没有使用相机的权限，请在权限管理中开启");
        }
    }
}
