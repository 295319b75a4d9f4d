/*
 * Holds a list of strings in English, French, German and Dutch, filled from the JSON keys "en",
 * "fr", "de" and "nl". getTextLocalised asks UserLocaleManager for the prioritised locales and
 * returns the list for the first of their languages that has one, falling back to an empty list.
 */
package be.galsavo.kmi.meteo.common.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class LocalisedListText implements Serializable {

    @SerializedName("en")
    private List<String> mEnglish;

    @SerializedName("fr")
    private List<String> mFrench;

    @SerializedName("de")
    private List<String> mGerman;

    @SerializedName("nl")
    private List<String> mNederlands;

    /**
     * Matches only the language part of the locale, so "fr_BE" and "fr_FR" both pick the French
     * list; any other language returns null, and the caller skips it.
     */
    private List<String> getStringWithLocale(final Locale pLocale) {
        List<String> localisedValue = null;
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

    @Nullable
    public List<String> getEnglish() {
        return mEnglish;
    }

    @Nullable
    public List<String> getFrench() {
        return mFrench;
    }

    @Nullable
    public List<String> getGerman() {
        return mGerman;
    }

    @Nullable
    public List<String> getNederlands() {
        return mNederlands;
    }

    @NonNull
    public List<String> getTextLocalised() {
        final List<Locale> prioritisedLocales = UserLocaleManager.getInstance().getPrioritisedLocales();
        for (int j = 0; j < prioritisedLocales.size(); j++) {
            @Nullable
            final List<String> stringWithLocale = getStringWithLocale(prioritisedLocales.get(j));
            // Only null is skipped, so a stored empty list still counts as present and ends the
            // search. For locales [nl, fr] with no Dutch list but a French one, the French list is
            // returned.
            if (stringWithLocale != null) {
                // The stored list itself is returned, so a caller's changes to it show in this
                // object.
                return stringWithLocale;
            }
        }

        // A new list is built on each call and not stored, so adding to it changes nothing here.
        return new ArrayList<>();
    }

    public void setEnglish(final List<String> pEnglish) {
        mEnglish = pEnglish;
    }

    public void setFrench(final List<String> pFrench) {
        mFrench = pFrench;
    }

    public void setGerman(final List<String> pGerman) {
        mGerman = pGerman;
    }

    public void setNederlands(final List<String> pNederlands) {
        mNederlands = pNederlands;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
