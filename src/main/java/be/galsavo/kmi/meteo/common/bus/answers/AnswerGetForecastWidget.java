/*
 * Immutable holder pairing a mode string and city id with an optional Weather and an
 * isSourceLocale flag, all set once in the constructor.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.forecast.Weather;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class AnswerGetForecastWidget {
    @NonNull
    private final String mMode;
    @NonNull
    private final String mCityId;
    /**
     * Null is accepted, so readers of getWeather must handle a missing forecast.
     */
    @Nullable
    private final Weather mWeather;
    private final boolean mIsSourceLocale;

    public AnswerGetForecastWidget(@NonNull String mode, @NonNull String cityId, @Nullable Weather weather, boolean isSourceLocale) {
        mMode = mode;
        mCityId = cityId;
        mWeather = weather;
        mIsSourceLocale = isSourceLocale;
    }

    @NonNull
    public String getCityId() {
        return mCityId;
    }

    @NonNull
    public String getMode() {
        return mMode;
    }

    @Nullable
    public Weather getWeather() {
        return mWeather;
    }

    public boolean isSourceLocale() {
        return mIsSourceLocale;
    }

    /**
     * Prints every declared field by reflection, so new fields appear in the output without edits
     * here.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
