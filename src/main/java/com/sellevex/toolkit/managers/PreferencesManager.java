package com.sellevex.toolkit.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Manager for Application's preferences. Each preference is generally associated with a
 * {@link PreferenceFile}.
 * <p>
 * @see         PreferenceFile
 */
@Deprecated
public class PreferencesManager {
    private static PreferencesManager sSharedInstance;
    /**
     * Stays null until initialize is called, so getPreferences needs initialize first.
     */
    private Context mContext;

    private PreferencesManager() {
    }

    /**
     * Singleton-ish method of Manager class.
     * @return
     *      Instance of {@link PreferencesManager}
     */
    public static PreferencesManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new PreferencesManager();
        }

        return sSharedInstance;
    }

    /**
     * Get the specific {@link SharedPreferences} file from a corresponding enum.
     * @param file
     *      File from which we can get at {@link SharedPreferences}
     * @return
     *      {@link SharedPreferences} value based on input
     */
    public SharedPreferences getPrefFile(PreferenceFile file) {
        String prefName = null;

        // A PreferenceFile constant without a case here leaves prefName null, which falls back to
        // the default preferences.
        switch(file) {
            case SECURE:
                prefName = "secure.pref";
                break;
            case DEFAULT:
                prefName = "default.pref";
                break;
        }

        return getPreferences(prefName);
    }

    /**
     * Gets the preferences from the apps directory based on the filename provided.
     * @param name
     *      The filename which corresponds to the SharedPreferences we want
     * @return
     *      {@link SharedPreferences} retrieved from provided filename
     */
    public SharedPreferences getPreferences(String name) {
        // null selects the app's default shared preferences; any other name opens a private file
        // of that name.
        return (name == null)
                ? PreferenceManager.getDefaultSharedPreferences(mContext)
                : mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Initializes the Manager
     * @param context
     *      {@link Context} to be used when getting {@link SharedPreferences}
     */
    public void initialize(Context context) {
        mContext = context;
    }

    public enum PreferenceFile {
        SECURE, DEFAULT
    }
}
