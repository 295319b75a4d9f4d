package be.galsavo.kmi.meteo.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

public final class Utils {

    private Utils() {
    }

    /**
     * Opens the system settings page of this app, where permissions can be granted again.
     */
    public static void openSystemAppSettings(FragmentActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
