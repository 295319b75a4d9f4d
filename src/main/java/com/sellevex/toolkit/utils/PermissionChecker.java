/*
 * Checks a runtime permission through ContextCompat, either as a boolean or as a guard that
 * throws.
 */
package com.sellevex.toolkit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED counts as false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Throws SecurityException when the permission is not granted.
     */
    public static void hasPermissionWithException(Context context, String permission) {
        if (!hasPermission(context, permission)) {
            // The message carries the permission name, for example "Permission missing :
            // android.permission.CAMERA".
            throw new SecurityException("Permission missing : " + permission);
        }
    }
}
