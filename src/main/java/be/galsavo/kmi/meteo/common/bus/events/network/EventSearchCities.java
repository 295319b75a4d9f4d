/*
 * Holds one city query string; the constructor stores null unchecked, and the getter is marked
 * @Nullable.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import androidx.annotation.Nullable;

public class EventSearchCities {

    private String mCityQuery;

    public EventSearchCities(String cityQuery) {
        this.mCityQuery = cityQuery;
    }

    @Nullable
    public String getCityQuery() {
        return mCityQuery;
    }
}
