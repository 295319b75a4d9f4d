/*
 * Reports whether the app holds location permission, checking grants against the application
 * context from AppContext.
 */
package be.galsavo.kmi.meteo.common.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.sellevex.toolkit.ui.AppContext;

@SuppressWarnings({"WeakerAccess", "BooleanMethodIsAlwaysInverted"})
public class DeviceUtil {

    private static boolean isCoarseLocationPermissionGranted() {
        return isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean isFineLocationPermissionGranted() {
        return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // From Android 12 (API 31) either a fine or a coarse grant is enough, since users may grant
    // approximate location only; older versions need both to be granted.
    public static boolean isLocationPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return isFineLocationPermissionGranted() || isCoarseLocationPermissionGranted();
        } else {
            return isFineLocationPermissionGranted() && isCoarseLocationPermissionGranted();
        }
    }

    private static boolean isPermissionGranted(String someAppPermission) {
        // Check if the user gave the right permissions
        return ContextCompat.checkSelfPermission(AppContext.get(), someAppPermission) == PackageManager.PERMISSION_GRANTED;
    }
}
