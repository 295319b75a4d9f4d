/*
 * Immutable holder pairing a required City with an optional Weather and an isSourceLocale flag,
 * all fixed at construction.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class AnswerGetForecasts {

    @NonNull
    private final City mCity;

    /**
     * May be null while mCity is declared non-null, so a missing forecast still identifies its
     * city.
     */
    @Nullable
    private final Weather mWeather;
    private final boolean mIsSourceLocale;

    public AnswerGetForecasts(@NonNull City city, @Nullable Weather weather, boolean isSourceLocale) {
        mCity = city;
        mWeather = weather;
        mIsSourceLocale = isSourceLocale;
    }

    @NonNull
    public City getCity() {
        return mCity;
    }

    @Nullable
    public Weather getWeather() {
        return mWeather;
    }

    public boolean isSourceLocale() {
        return mIsSourceLocale;
    }

    /**
     * Reflection-based, so the output lists the City, Weather and flag through their own toString.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
