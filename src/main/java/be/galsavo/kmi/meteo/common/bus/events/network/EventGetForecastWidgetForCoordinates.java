/*
 * Immutable request holding a mode string, a Coordinates value and a language code, all final and
 * set once in the constructor. Only mode is marked @NonNull; coordinates and langCode carry no
 * annotation.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.common.models.Coordinates;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class EventGetForecastWidgetForCoordinates {

    @NonNull
    private final String mMode;
    private final Coordinates mCoordinates;
    private final String mLangCode;

    public EventGetForecastWidgetForCoordinates(@NonNull String mode, Coordinates coordinates, String langCode) {
        this.mMode = mode;
        this.mCoordinates = coordinates;
        this.mLangCode = langCode;
    }

    public Coordinates getCoordinates() {
        return mCoordinates;
    }

    public String getLangCode() {
        return mLangCode;
    }

    @NonNull
    public String getMode() {
        return mMode;
    }

    /**
     * The reflective builder prints every field, so the output shows mode, coordinates and
     * language code, with Coordinates rendered by its own toString.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
