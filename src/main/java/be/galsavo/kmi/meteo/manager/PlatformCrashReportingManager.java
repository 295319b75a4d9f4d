/*
 * Sets up Firebase Crashlytics for the app and attaches device details as custom keys, so each
 * crash report carries the model, the manufacturer and a device summary string. FirebaseApp is
 * initialized before FirebaseCrashlytics.getInstance is called, since the Crashlytics instance
 * needs an initialized default app.
 */
package be.galsavo.kmi.meteo.manager;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sellevex.toolkit.utils.DeviceInfoUtil;

/**
 * Manager used to retrieve crashes of the application.
 */
public class PlatformCrashReportingManager implements CrashReportingManager {

    @Override
    public void register(Context context) {
        FirebaseApp.initializeApp(context);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        DeviceInfoUtil.Device device = DeviceInfoUtil.getDevice();
        crashlytics.setCustomKey("model", device.getModel());
        crashlytics.setCustomKey("manufacturer", device.getManufacturer());
        crashlytics.setCustomKey("Device info", DeviceInfoUtil.getDeviceInfoAsString(context));
    }

}
