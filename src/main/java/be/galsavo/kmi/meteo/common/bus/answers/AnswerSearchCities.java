/*
 * Holds a possibly null list of City objects; the given reference is stored and returned
 * unchanged.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.City;

import java.util.List;

public class AnswerSearchCities {

    @Nullable
    private final List<City> mCities;

    public AnswerSearchCities(@Nullable List<City> cities) {
        mCities = cities;
    }

    @Nullable
    public List<City> getCities() {
        return mCities;
    }
}
