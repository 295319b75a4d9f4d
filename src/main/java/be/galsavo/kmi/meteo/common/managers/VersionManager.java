/*
 * Tracks, per app version name, whether a launch under that version has been seen, using boolean
 * flags in the VERSION_MANAGER preference file. Creating the shared instance marks the running
 * version name as seen. isFirstLaunchAfter reports true once per listed Version, and only when
 * that version's name was already seen at the time of the call.
 */
package be.galsavo.kmi.meteo.common.managers;

import static be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager.PreferenceFile.VERSION_MANAGER;

import android.content.SharedPreferences;

import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;

import com.sellevex.toolkit.ui.AppContext;
import com.sellevex.toolkit.utils.AppInfoUtil;

public class VersionManager {

    private static VersionManager sSharedInstance;

    private VersionManager() {
        saveFirstLaunch(AppInfoUtil.getVersionName(AppContext.get()));
    }

    public static VersionManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new VersionManager();
        }

        return sSharedInstance;
    }

    /**
     * Read-and-mark: only the first call for a version returns true, because it stores false under
     * the version name right away.
     */
    private boolean isFirstLaunch(Version version) {
        SharedPreferences prefs = PreferencesManager.getInstance().getPreferencesFor(VERSION_MANAGER);

        boolean isFirstLaunch = prefs.getBoolean(version.name, true);

        if (isFirstLaunch) {
            saveFirstLaunch(version.name);
        }

        return isFirstLaunch;
    }

    private void saveFirstLaunch(String version) {
        SharedPreferences.Editor editor = PreferencesManager.getInstance().getPreferencesFor(VERSION_MANAGER).edit();
        editor.putBoolean(version, false).apply();
    }

    public boolean isFirstLaunchAfter(Version version) {
        SharedPreferences prefs = PreferencesManager.getInstance().getPreferencesFor(VERSION_MANAGER);

        boolean isFirstLaunchAfter = prefs.getBoolean("first_launch_after_" + version.key, true);

        // isFirstLaunch runs first and marks the version name even when this method returns false.
        // Example: when running 4.0.0, the constructor has already stored 4.0.0 as seen. The first
        // call for VERSION_4_0_0 then stores false under first_launch_after_4_0_0 and returns
        // true, and later calls return false.
        if (!isFirstLaunch(version) && isFirstLaunchAfter) {
            SharedPreferences.Editor editor = PreferencesManager.getInstance().getPreferencesFor(VERSION_MANAGER).edit();
            editor.putBoolean("first_launch_after_" + version.key, false).apply();

            return true;
        }

        return false;
    }

    public enum Version {
        VERSION_2_2_2("2.2.2", "2_2_2"),
        VERSION_4_0_0("4.0.0", "4_0_0");

        final String name;
        final String key;

        Version(String name, String key) {
            this.name = name;
            this.key = key;
        }
    }

}
