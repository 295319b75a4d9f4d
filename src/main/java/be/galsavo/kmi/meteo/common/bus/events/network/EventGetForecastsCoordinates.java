/*
 * Holds a Coordinates value and a language code; neither field is final, but there are no setters,
 * so both stay as constructed.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import be.galsavo.kmi.meteo.common.models.Coordinates;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class EventGetForecastsCoordinates {

    private Coordinates mCoordinates;

    private String mLangCode;

    public EventGetForecastsCoordinates(Coordinates coordinates, String langCode) {
        this.mCoordinates = coordinates;
        this.mLangCode = langCode;
    }

    public Coordinates getCoordinates() {
        return mCoordinates;
    }

    public String getLangCode() {
        return mLangCode;
    }

    /**
     * Fields are listed reflectively, so adding or renaming a field changes this output without
     * editing the method.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
