/*
 * Tells whether the given context holds location permission, using the same version rule as
 * DeviceUtil.
 */
package be.galsavo.kmi.meteo.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

@SuppressWarnings({"WeakerAccess", "unused", "BooleanMethodIsAlwaysInverted"})
public class LocationUtil {

    public static boolean hasPermission(@NonNull final Context context) {
        final boolean coarseLocationResult = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        final boolean fineLocationResult = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Both checks run before the version test; from Android 12 either grant is enough, while
        // older versions need fine and coarse together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return fineLocationResult || coarseLocationResult;
        } else {
            return fineLocationResult && coarseLocationResult;
        }
    }
}
