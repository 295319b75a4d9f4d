package be.galsavo.kmi.meteo.common.managers.generals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sellevex.toolkit.ui.AppContext;

import org.joda.time.DateTime;

/**
 * Single access point to the app's SharedPreferences files. A null name selects the default file;
 * otherwise each PreferenceFile maps to its own private file.
 */
public class PreferencesManager {
    public static final String APP_LAUNCHED = "APP_LAUNCHED";
    public static final String USER_LOGGED_IN = "USER_LOGGED_IN";
    public static final String EXPERT_KEY = "EXPERT_KEY";
    public static final String EXPERT_POPUP_SHOWN = "EXPERT_POPUP_SHOWN";
    public static final String SURVEY_POPUPS = "SURVEY_POPUPS";
    public static final String RATING_ASKED = "RATING_ASKED";
    public static final String LOCALIZATION_ASKED = "LOCALIZATION_ASKED";
    public static final String RADAR_STYLE = "RADAR_STYLE";
    public static final String MAP_COLLAPSED = "MAP_COLLAPSED";
    private static PreferencesManager sSharedInstance;

    /**
     * Utiliser cette méthode à chaque fois que vous manipulez un shared preferences directement (super important)
     *
     * @return une instance du manager
     */
    public static PreferencesManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new PreferencesManager();
        }
        return sSharedInstance;
    }

    public long getLastActivityTimestamp() {
        // With nothing saved, the current time is returned, so the first read looks like activity
        // just happened (zero elapsed time).
        return getPreferences().getLong(DefaultKey.LAST_ACTIVITY_TIMESTAMP, DateTime.now().getMillis());
    }


    /**
     * récupérer les préférences associées au fichier de shared preference par défaut
     *
     * @return l'instance de SharedPreferences
     */
    public SharedPreferences getPreferences() {
        return getPreferences(null);
    }

    /**
     * récupérer les préférences associées au nom de fichier donné
     *
     * @return l'instance de SharedPreferences
     */
    public SharedPreferences getPreferencesFor(PreferenceFile file) {
        // These strings are the on-disk file names. Renaming one makes the app start from an empty
        // file and leaves the old values behind. DEFAULT falls to the default file.
        switch (file) {
            case SURVEY_POPUP:
                return getPreferences("survey_popup");
            case VERSION_MANAGER:
                return getPreferences("version_manager");
            case SETTINGS:
                return getPreferences("settings");
            case EXPERT:
                return getPreferences("expert_mode");
            case USER:
                return getPreferences("user");
            default:
                return getPreferences(null);
        }
    }

    public void saveLastActivityTimestamp() {
        SharedPreferences sharedPreferences = getPreferences();
        // apply() writes to disk in the background; the new value is readable at once from the
        // same SharedPreferences.
        sharedPreferences.edit().putLong(DefaultKey.LAST_ACTIVITY_TIMESTAMP, DateTime.now().getMillis()).apply();
    }

    /**
     * implémentation privée pour trouver le bon SharedPreferences
     *
     * @param filename le nom du fichier de sharedpreferences
     * @return l'instance de SharedPreferences
     */
    private SharedPreferences getPreferences(String filename) {
        if (filename == null) {
            // null means the default preferences file, the same one getPreferences() and the
            // DefaultKey entries use.
            return PreferenceManager.getDefaultSharedPreferences(AppContext.get());
        }
        return AppContext.get().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public interface DefaultKey {
        String CITY_CURRENT_PAGER = "current_city_page_selected";
        String LAST_ACTIVITY_TIMESTAMP = "last_activity_timestamp";
    }

    public interface SecurePrefsKey {
        String USER_SESSION_ID = "user_session_id";
    }

    public enum PreferenceFile {
        DEFAULT, VERSION_MANAGER, SETTINGS, EXPERT, SURVEY_POPUP, USER
    }
}
