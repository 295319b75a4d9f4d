/*
 * Pairs a Coordinates location with an int radar picture size. The location field is final; the
 * size is not, but it has no setter, so both stay as constructed.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import be.galsavo.kmi.meteo.common.models.Coordinates;

public class EventGetRainProfileFromCoordinates {

    private final Coordinates mLocation;
    private int radarPictureSize;

    public EventGetRainProfileFromCoordinates(Coordinates location, int radarPictureSize) {
        this.mLocation = location;
        this.radarPictureSize = radarPictureSize;
    }

    public Coordinates getLocation() {
        return mLocation;
    }

    public int getRadarPictureSize() {
        return radarPictureSize;
    }
}
