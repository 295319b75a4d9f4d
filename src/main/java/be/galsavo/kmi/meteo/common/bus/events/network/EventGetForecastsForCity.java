/*
 * Holds a City and a language code. The City field is final and marked @NonNull; mLangCode is
 * neither, but it has no setter.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.common.models.City;

public class EventGetForecastsForCity {

    @NonNull
    private final City mCity;
    private String mLangCode;

    public EventGetForecastsForCity(@NonNull City city, String langCode) {
        this.mCity = city;
        this.mLangCode = langCode;
    }

    @NonNull
    public City getCity() {
        return mCity;
    }

    public String getLangCode() {
        return mLangCode;
    }

}
