/*
 * Immutable carrier of a single boolean outcome, fixed in the constructor and read by isSuccess.
 */
package be.galsavo.kmi.meteo.common.bus.events;

public class EventOnReportPictureSent {
    private final boolean mIsSuccess;

    public EventOnReportPictureSent(boolean isSuccess) {
        mIsSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }
}
