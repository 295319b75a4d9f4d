/*
 * Carries one Server.ErrorType value, stored as given by the constructor (null included) and
 * returned unchanged by getErrorType.
 */
package be.galsavo.kmi.meteo.common.bus.events;

import be.galsavo.kmi.meteo.common.network.Server;

public class EventConnectionError {

    private Server.ErrorType mErrorType;

    public EventConnectionError(Server.ErrorType errorType) {
        this.mErrorType = errorType;
    }

    public Server.ErrorType getErrorType() {
        return mErrorType;
    }
}
