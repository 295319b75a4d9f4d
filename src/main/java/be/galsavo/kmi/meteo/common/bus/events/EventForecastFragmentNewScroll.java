/*
 * Immutable holder of a single int scroll value, set once and returned by getScroll.
 */
package be.galsavo.kmi.meteo.common.bus.events;

public class EventForecastFragmentNewScroll {

    private final int mScroll;

    public EventForecastFragmentNewScroll(int scroll) {
        mScroll = scroll;
    }

    public int getScroll() {
        return mScroll;
    }
}
