/*
 * Pairs a Coordinates location with a flag saying whether it is the device's current location.
 * Both fields are final and set only in the constructor.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import be.galsavo.kmi.meteo.common.models.Coordinates;

public class EventSearchNearestCity {

    private final Coordinates mLocation;

    private final boolean mIsCurrentLocation;

    public EventSearchNearestCity(Coordinates location, boolean isCurrentLocation) {
        this.mLocation = location;

        this.mIsCurrentLocation = isCurrentLocation;
    }

    public Coordinates getLocation() {
        return mLocation;
    }

    public boolean isCurrentLocation() {
        return mIsCurrentLocation;
    }
}
