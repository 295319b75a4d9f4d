/*
 * Carries a single int server error value, stored as given and returned by getServerError.
 */
package be.galsavo.kmi.meteo.common.bus.events;

public class EventServerError {
    private int mServerError;

    public EventServerError(int serverError) {
        this.mServerError = serverError;
    }

    public int getServerError() {
        return mServerError;
    }
}
