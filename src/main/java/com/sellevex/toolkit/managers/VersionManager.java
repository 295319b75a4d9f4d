/*
 * Tracks whether the app, and a given version name, are launching for the first time, using
 * boolean flags in a private SharedPreferences file named after the class. initialize must run
 * before the getters. It caches the stored flags in a map and then writes false for both, so the
 * answers reflect the state before this launch.
 */
package com.sellevex.toolkit.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellevex.toolkit.twig.Twig;

import java.util.HashMap;
import java.util.Map;

public class VersionManager {

    private static VersionManager sSharedInstance;

    private static final String APP_FIRST_LAUNCH_KEY = "first_launch";
    private Context                    mContext;
    private Map<String, Boolean> mIsFirsLaunchMap = new HashMap<>();

    private VersionManager() {}

    private void checkInit() {
        if (mContext == null) {
            throw new IllegalStateException("Manager must be initialized");
        }
    }

    public static VersionManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new VersionManager();
        }
        return sSharedInstance;
    }

    private boolean isStoredFirstLaunch(String versionName) {
        checkInit();
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                VersionManager.class.getSimpleName(), Context.MODE_PRIVATE);

        // A key that was never written reads as true, so a missing flag means a first launch.
        return sharedPreferences.getBoolean(versionName, true);
    }

    private void saveFirstLaunch(String versionName) {
        checkInit();
        mContext.getSharedPreferences(VersionManager.class.getSimpleName(),
                Context.MODE_PRIVATE)
                .edit()
                .putBoolean(versionName, false)
                .apply();
    }

    public void initialize(Context context, String versionName) {
        mContext = context;
        // The flags are read before saveFirstLaunch below overwrites them; in the reverse order,
        // every launch would look like a repeat.
        mIsFirsLaunchMap.put(APP_FIRST_LAUNCH_KEY, isStoredFirstLaunch(APP_FIRST_LAUNCH_KEY));
        mIsFirsLaunchMap.put(versionName, isStoredFirstLaunch(versionName));

        for (Map.Entry<String, Boolean> entry : mIsFirsLaunchMap.entrySet()) {
            Twig.i("VersionManager",
                    " : " + entry.getKey() + " " + entry.getValue());
        }

        saveFirstLaunch(versionName);
        saveFirstLaunch(APP_FIRST_LAUNCH_KEY);
    }

    public boolean isAppFirstLaunch() {
        checkInit();
        return mIsFirsLaunchMap.get(APP_FIRST_LAUNCH_KEY);
    }

    public boolean isFirstLaunch(String versionName) {
        checkInit();
        // Only names passed to initialize are in the map. Any other name gets null, and unboxing
        // it throws NullPointerException.
        return mIsFirsLaunchMap.get(versionName);
    }
}
