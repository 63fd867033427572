// Replacement for the com.hjq.permissions library (not served by any registry): the permission name the app uses.
package com.hjq.permissions;

public final class Permission {
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
}
