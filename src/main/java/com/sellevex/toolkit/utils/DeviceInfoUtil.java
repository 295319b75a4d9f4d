/*
 * Collects facts about the running Android device for display or identification: screen density
 * and its bucket name, build details, a UUID built from telephony and settings identifiers, RAM,
 * phone number, screen size and smallest width, plus a feature check. Each method is static and
 * reads only from the Context passed in or from Build, so there is no shared state and no call
 * order to respect. getDeviceInfoAsString combines several of the others into one multi-line text
 * and adds the device identifier only when READ_PHONE_STATE is granted.
 */
package com.sellevex.toolkit.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.util.UUID;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class DeviceInfoUtil {
    
    /**
     * Holder for the three build strings gathered by getDevice; the fields are set only in the
     * constructor and only read afterwards.
     */
    public static class Device {
        private String mSystem;
        private String mModel;
        private String mManufacturer;

        public Device(String system, String model, String manufacturer) {
            mSystem = system;
            mModel = model;
            mManufacturer = manufacturer;
        }

        public String getManufacturer() {
            return mManufacturer;
        }

        public String getModel() {
            return mModel;
        }

        public String getSystem() {
            return mSystem;
        }

        @Override
        public String toString() {
            // Reflection lists each field name and value, so new fields appear in the output
            // without changes here.
            return ReflectionToStringBuilder.toString(this);
        }
    }

    /**
     * Logical density scale from the display metrics, where 1.0 is the mdpi baseline; the float is
     * widened to double.
     */
    public static double getDensity(Context c) {
        return c.getResources().getDisplayMetrics().density;
    }

    public static String getDensityBucketString(Context c) {
        double density = getDensity(c);
        // Thresholds are checked in ascending order, so a value lands in the first bucket whose
        // upper bound it does not exceed, e.g. 2.625 passes 0.75, 1, 1.5 and 2 and returns xxhdpi.
        if(density <= 0.75) {
            return "ldpi";
        }if(density <= 1) {
            return "mdpi";
        }if(density <= 1.5) {
            return "hdpi";
        }if(density <= 2) {
            return "xhdpi";
        }if(density <= 3) {
            return "xxhdpi";
        }if(density <= 4) {
            return "xxxhdpi";
        }
        // Anything above 4 falls through to this open-ended label.
        return "xxxhdpi+";
    }

    public static Device getDevice() {
        String manufacturer = Build.MANUFACTURER;
        // Uppercased so callers see one spelling; a null manufacturer becomes an empty string
        // rather than null.
        if (manufacturer != null) {
            manufacturer = manufacturer.toUpperCase();
        } else {
            manufacturer = "";
        }
        // The system text joins the release name and SDK level, with no space before the opening
        // parenthesis.
        return new Device(
                "Android " + Build.VERSION.RELEASE + "(Sdk: " + Build.VERSION.SDK_INT + ")",
                Build.MODEL,
                manufacturer
            );
    }

    // Need Manifest.permission.READ_PHONE_STATE 
    @SuppressLint("HardwareIds")
    @Nullable
    public static String getDeviceId(Context c) {
        PermissionChecker.hasPermissionWithException(c, Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        if(tm == null) {
            return null; 
        }
        // Prefixing with an empty string turns a null result into the text "null", so the hashCode
        // calls below never throw.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + android.provider.Settings.Secure.getString(c.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // The settings identifier hash fills the most significant half of the UUID; the device id
        // hash is shifted into the upper 32 bits of the least significant half and ORed with the
        // SIM serial hash, so the same inputs give the same UUID on every call.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    public static String getDeviceInfoAsString(Context c) {
        String deviceId = "";
        // The permission is checked first so the text is built without the identifier rather than
        // calling getDeviceId when it is not granted.
        if(PermissionChecker.hasPermission(c, Manifest.permission.READ_PHONE_STATE)) {
            deviceId = "Device  id :" + getDeviceId(c) + "\n";
        }
        Point size = getScreenSize(c);
        String deviceSizeStr = "";
        // The screen line is left out when getScreenSize returns null.
        if(size != null) {
            deviceSizeStr = "Device screen : " + size.x + "x" + size.y + "\n";
        }
        return  deviceId +
                "Device  : " + getDevice().getManufacturer() + " " + getDevice().getModel() +"\n"+
                deviceSizeStr +
                "Device smallest width : " + getSmallestWidth(c) + "\n" +
                "Density : " + getDensity(c) + "(" + getDensityBucketString(c) + ")";
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static int getDeviceRamInMb(Context c) {
        ActivityManager activityManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        long totalMemory = memInfo.totalMem;
        // totalMem is in bytes; dividing by 1048576 gives whole megabytes, e.g. 4294967296 bytes
        // become 4096.
        return (int) (totalMemory / (1024 * 1024));
    }

    // Need Manifest.permission.READ_PHONE_STATE 
    @SuppressLint("MissingPermission")
    public static String getMyPhoneNumber(Context c){
        // This method checks the permission itself and throws IllegalStateException when it is not
        // granted.
        if(!PermissionChecker.hasPermission(c, Manifest.permission.READ_PHONE_STATE)) {
            throw new IllegalStateException("Permission missing : Manifest.permission.READ_PHONE_STATE");
        }
        TelephonyManager mTelephonyMgr = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyMgr.getLine1Number();
    }

    @Nullable
    public static Point getScreenSize(Context c) {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        // Null is returned when either the window manager or its default display is unavailable,
        // so callers must check.
        if(wm != null) {
            Point point = new Point();
            Display display = wm.getDefaultDisplay();
            if(display == null) {
                return null;
            }
            // Fills the point with the width in x and the height in y, in pixels.
            display.getSize(point);
            return point;
        }
        return null;
    }

    @SuppressLint("ObsoleteSdkInt")
    public static double getSmallestWidth(Context c) {
        // Smallest width in dp from the configuration; the int is widened to double.
        return c.getResources().getConfiguration().smallestScreenWidthDp;
    }

    // return true if the feature used is available
    public static boolean hasFeature(Context c, Feature feature) {
        PackageManager pm = c.getPackageManager();
        // Only CAMERA is mapped to a PackageManager feature; any other value would reach the
        // default and throw IllegalArgumentException.
        switch (feature) {
            case CAMERA:
                return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
            default:
                throw new IllegalArgumentException("Feature yet implemented in kit");
        }
    }

    /**
     * Features that hasFeature can check; a new constant also needs a case in that switch, or the
     * check throws.
     */
    public enum Feature {
        CAMERA
    }
}
