/*
 * Pairs a message string with an int id; both are stored as given, with no checks, and each has
 * its own getter.
 */
package be.galsavo.kmi.meteo.common.bus.events;

public class EventOnNotificationReceived {
    private String mMessage;
    private int mId;

    public EventOnNotificationReceived(String message, int id) {
        this.mMessage = message;
        this.mId = id;
    }

    public int getId() {
        return mId;
    }

    public String getMessage() {
        return mMessage;
    }
}
