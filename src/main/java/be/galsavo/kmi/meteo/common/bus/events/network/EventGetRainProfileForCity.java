/*
 * Pairs a City with an int radar picture size. Both are stored as given with no validation, so a
 * zero or negative size is kept unchanged.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import be.galsavo.kmi.meteo.common.models.City;

public class EventGetRainProfileForCity {

    private City mCity;
    private int radarPictureSize;

    public EventGetRainProfileForCity(City city, int radarPictureSize) {
        this.mCity = city;
        this.radarPictureSize = radarPictureSize;
    }

    public City getCity() {
        return mCity;
    }

    public int getRadarPictureSize() {
        return radarPictureSize;
    }
}
