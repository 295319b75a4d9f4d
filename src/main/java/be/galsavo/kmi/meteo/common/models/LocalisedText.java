/*
 * Holds one text in English, French, German and Dutch, filled from the JSON keys "en", "fr", "de"
 * and "nl". Both public lookups pass a locale list from UserLocaleManager to getLocalisedText,
 * which walks the list in order and uses getStringWithLocale to pick the field for each language.
 * The app lookup uses the prioritised locales and the forecast lookup uses the forecast locales.
 */
package be.galsavo.kmi.meteo.common.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class LocalisedText implements Serializable {

    @SerializedName("en")
    private String mEnglish;

    @SerializedName("fr")
    private String mFrench;

    @SerializedName("de")
    private String mGerman;

    @SerializedName("nl")
    private String mNederlands;

    /**
     * Returns the first non-null text in list order: for locales [de, en] with German null and
     * English "Rain", it returns "Rain". Only null is skipped, so a stored empty string ends the
     * search.
     */
    @NonNull
    private String getLocalisedText(List<Locale> localesSortedByPriority) {
        for (int j = 0; j < localesSortedByPriority.size(); j++) {
            final String stringWithLocale = getStringWithLocale(localesSortedByPriority.get(j));
            if (stringWithLocale != null) {
                return stringWithLocale;
            }
        }

        // With no match, or an empty locale list, callers get an empty string instead of null,
        // which keeps the @NonNull promise.
        return "";
    }


    /**
     * Looks only at the language code, so regional variants share one field; languages outside
     * these four give null.
     */
    private String getStringWithLocale(final Locale pLocale) {
        String localisedValue = null;
        switch (pLocale.getLanguage()) {
            case "fr":
                localisedValue = getFrench();
                break;
            case "nl":
                localisedValue = getNederlands();
                break;
            case "de":
                localisedValue = getGerman();
                break;
            case "en":
                localisedValue = getEnglish();
                break;
        }
        return localisedValue;
    }

    /**
     * Return the text of the first prioritised app locale that has one, or an empty string.
     *
     * @return the localised text
     */
    @NonNull
    public String getAppLocalisedText() {
        return getLocalisedText(UserLocaleManager.getInstance().getPrioritisedLocales());
    }


    @Nullable
    public String getEnglish() {
        return mEnglish;
    }

    /**
     * Return the text of the first forecast locale that has one, or an empty string.
     *
     * @return the localised text
     */
    @NonNull
    public String getForecastLocalisedText() {
        return getLocalisedText(UserLocaleManager.getInstance().getLocalesForecast());
    }

    @Nullable
    public String getFrench() {
        return mFrench;
    }

    @Nullable
    public String getGerman() {
        return mGerman;
    }

    @Nullable
    public String getNederlands() {
        return mNederlands;
    }

    public void setEnglish(final String pEnglish) {
        mEnglish = pEnglish;
    }

    public void setFrench(final String pFrench) {
        mFrench = pFrench;
    }

    public void setGerman(final String pGerman) {
        mGerman = pGerman;
    }

    public void setNederlands(final String pNederlands) {
        mNederlands = pNederlands;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
