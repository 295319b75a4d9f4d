package be.galsavo.kmi.meteo.common.bus.events;

import be.galsavo.kmi.meteo.common.models.location.ConnectionResult;

/**
 * This event is broadcasted whenever we could not get the location
 */
public class EventRequestLocationFailed {

    /**
     * Kept exactly as passed to the constructor; nothing checks it, so it may be null.
     */
    private ConnectionResult mConnectionResult;

    public EventRequestLocationFailed(ConnectionResult connectionResult) {
        this.mConnectionResult = connectionResult;
    }

    public ConnectionResult getConnectionResult() {
        return mConnectionResult;
    }
}
