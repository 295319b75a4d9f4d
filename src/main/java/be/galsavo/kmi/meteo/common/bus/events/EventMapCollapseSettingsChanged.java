package be.galsavo.kmi.meteo.common.bus.events;

/**
 * This class is used when the collapse settings for the map change.
 */
public class EventMapCollapseSettingsChanged {

    /**
     * Explicit no-argument constructor, equivalent to the one Java would supply.
     */
    public EventMapCollapseSettingsChanged() {

    }
}
