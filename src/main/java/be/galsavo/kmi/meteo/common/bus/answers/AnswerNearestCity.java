/*
 * Holds a possibly null City and an isCurrentLocation flag; both are fixed at construction and
 * read back unchanged by the getters.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.City;

public class AnswerNearestCity {

    @Nullable
    private final City mCity;
    private final boolean mIsCurrentLocation;

    public AnswerNearestCity(@Nullable City city, boolean isCurrentLocation) {
        mCity = city;
        mIsCurrentLocation = isCurrentLocation;
    }

    @Nullable
    public City getCity() {
        return mCity;
    }

    public boolean isCurrentLocation() {
        return mIsCurrentLocation;
    }
}
