/*
 * Immutable holder of one int scroll value, fixed at construction and read by getScroll.
 */
package be.galsavo.kmi.meteo.common.bus.events;

public class EventChartScrollEvent {

    private final int mScroll;

    public EventChartScrollEvent(int scroll) {
        mScroll = scroll;
    }

    public int getScroll() {
        return mScroll;
    }

}
