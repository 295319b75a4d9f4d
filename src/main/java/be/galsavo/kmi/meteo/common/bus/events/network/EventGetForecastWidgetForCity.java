/*
 * Immutable request made of three strings: a mode, a city id and a language code. @NonNull on mode
 * and city id only informs tooling; the constructor does no runtime check, and langCode carries no
 * annotation.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import androidx.annotation.NonNull;

public class EventGetForecastWidgetForCity {

    @NonNull
    private final String mMode;
    @NonNull
    private final String mCityId;
    private final String mLangCode;

    public EventGetForecastWidgetForCity(@NonNull String mode, @NonNull String cityId, String langCode) {
        this.mMode = mode;
        this.mCityId = cityId;
        this.mLangCode = langCode;
    }

    @NonNull
    public String getCityId() {
        return mCityId;
    }

    public String getLangCode() {
        return mLangCode;
    }

    @NonNull
    public String getMode() {
        return mMode;
    }
}
