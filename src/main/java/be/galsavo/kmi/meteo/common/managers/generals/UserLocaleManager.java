/*
 * Keeps the user's ordered list of app languages and a separate forecast language; the first entry
 * in the list is the active one. The constructor starts from the supported list. It then reorders
 * it from the saved comma-separated language codes or, when none are saved, moves the device
 * default (or else English) to the front. moveLocale persists each new order, and when a locale
 * lands at index 0 it applies it through AppLocaleManager. The first getInstance call needs
 * preferences and the application context ready, since the constructor reads one and may change
 * the app locale.
 */
package be.galsavo.kmi.meteo.common.managers.generals;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import be.galsavo.kmi.meteo.common.utils.BuildConfigUtils;

import com.sellevex.toolkit.ui.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class UserLocaleManager {
    private static final String KEY_LOCALE_ORDER = "local_order";
    private static final String KEY_LOCALE_FORECAST = "local_forecast";
    public static Locale sNederlands = new Locale("nl");
    private static UserLocaleManager sSharedInstance;
    private final SharedPreferences mPreferences;
    private List<Locale> mPrioritisedLocales;

    private UserLocaleManager() {
        mPreferences = PreferencesManager.getInstance().getPreferences();
        mPrioritisedLocales = getSupportedLocales();
        // The saved order looks like "nl,fr,en,de,". StringUtils.split drops the empty piece after
        // the trailing comma.
        String langsStr = mPreferences.getString(KEY_LOCALE_ORDER, null);
        if (langsStr != null) {
            String[] langs = StringUtils.split(langsStr, ",");
            // Each saved code is moved to its saved index in turn, so the list ends in the saved
            // order. The move to index 0 also applies that locale, and every move rewrites the
            // preference.
            for (int i = 0; i < langs.length; i++) {
                String lang = langs[i];
                for (Locale next : mPrioritisedLocales) {
                    if (next.getLanguage().equals(lang)) {

                        moveLocale(AppContext.get(), next, i);
                        break;
                    }
                }
            }
        } else {
            // moveLocale returns false when the device language isn't in the list, for example
            // Italian, and English is then tried. If neither is supported, the order stays as
            // built.
            if (!moveLocale(AppContext.get(), Locale.getDefault(), 0)) {
                moveLocale(AppContext.get(), Locale.ENGLISH, 0);
            }
        }
    }

    public static UserLocaleManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new UserLocaleManager();
        }
        return sSharedInstance;
    }

    private List<Locale> getSupportedLocales() {
        List<Locale> result = new ArrayList<>();
        result.add(sNederlands);
        // Dutch is always in the list; French, English and German are added only when
        // BuildConfigUtils.isIrm() is true.
        if (BuildConfigUtils.isIrm()) {
            result.add(Locale.FRENCH);
            result.add(Locale.ENGLISH);
            result.add(Locale.GERMAN);
        } else {
            result.remove(Locale.FRENCH);
            result.remove(Locale.ENGLISH);
            result.remove(Locale.GERMAN);
        }
        return result;
    }

    private void saveLocalePriorityToPrefs() {
        String myLocales = "";
        for (Locale locale : mPrioritisedLocales) {
            // Every code gets a trailing comma, so "nl,fr," is a valid saved value.
            myLocales += locale.getLanguage() + ",";
        }
        mPreferences.edit().putString(KEY_LOCALE_ORDER, myLocales).apply();
    }

    /**
     * get the current selected locale
     *
     * @return
     */
    public Locale getCurrentLocale() {
        // Index 0 is the active language, and moveLocale applies any locale it places there.
        return mPrioritisedLocales.get(0);
    }

    public Locale getLocale(int position) {
        return mPrioritisedLocales.get(position);
    }

    /**
     * A saved forecast language wins, rebuilt from its language code alone. Without one, German
     * and Dutch users get Dutch; others get French in the isIrm build and Dutch otherwise.
     */
    public Locale getLocaleForecast() {
        String saved = mPreferences.getString(KEY_LOCALE_FORECAST, null);
        if (!TextUtils.isEmpty(saved)) {
            return new Locale(saved, "");
        }
        // Compared by language code, so a locale with a country also matches.
        return Locale.GERMAN.getLanguage().equals(getCurrentLocale().getLanguage())
                || sNederlands.getLanguage().equals(getCurrentLocale().getLanguage()) ?
                sNederlands : BuildConfigUtils.isIrm() ? Locale.FRENCH : sNederlands;
    }

    /**
     * Starts with the forecast language, then adds French (isIrm only) and Dutch if missing. For
     * example, a saved "de" in the isIrm build gives [de, fr, nl].
     */
    public List<Locale> getLocalesForecast() {
        List<Locale> results = new ArrayList<>();
        results.add(getLocaleForecast());
        if (!results.contains(Locale.FRENCH) && BuildConfigUtils.isIrm()) {
            results.add(Locale.FRENCH);
        }
        if (!results.contains(sNederlands)) {
            results.add(sNederlands);
        }
        return results;
    }

    public List<Locale> getPrioritisedLocales() {
        // Returns the live list, not a copy. Changing it bypasses moveLocale, so nothing is saved
        // or applied.
        return mPrioritisedLocales;
    }

    public boolean hasMultipleLocales() {
        return getPrioritisedLocales().size() > 1;
    }

    /**
     * True when the active language is neither French nor Dutch, for example English or German.
     */
    public boolean hasToSelectForecastLocale() {
        String frenchLanguage = Locale.FRENCH.getLanguage();
        String dutchLanguage = sNederlands.getLanguage();
        return !frenchLanguage.equals(mPrioritisedLocales.get(0).getLanguage())
                && !dutchLanguage.equals(mPrioritisedLocales.get(0).getLanguage());
    }

    /**
     * Locales are matched by language code, and the index of the last match is used. Returns false
     * with no change when the language isn't listed. Moving to index 0 first applies the locale to
     * the given context; other positions only reorder. Example: [nl, fr, en] with en moved to 0
     * gives [en, nl, fr], saved as "en,nl,fr,".
     */
    public boolean moveLocale(Context application, Locale moved, int newPosition) {
        int originalPosition = -1;
        for (int i = 0; i < mPrioritisedLocales.size(); i++) {
            Locale next = mPrioritisedLocales.get(i);
            if (next.getLanguage()
                    .equals(moved.getLanguage())) {
                originalPosition = i;
            }
        }
        if (originalPosition == -1) {
            return false;
        }
        if (newPosition == 0) {
            AppLocaleManager.getInstance().setLocale(application, moved);
        }
        mPrioritisedLocales.remove(originalPosition);
        mPrioritisedLocales.add(newPosition, moved);
        saveLocalePriorityToPrefs();
        return true;
    }

    /**
     * Null clears the saved value, so getLocaleForecast falls back to its derived default;
     * otherwise only the language code is stored.
     */
    public void saveLocaleForecast(Locale newLocaleForecast) {
        if (newLocaleForecast == null) {
            mPreferences.edit().remove(KEY_LOCALE_FORECAST).apply();
        } else {
            mPreferences.edit().putString(KEY_LOCALE_FORECAST,
                    newLocaleForecast.getLanguage()).apply();
        }
    }
}
