package be.galsavo.kmi.meteo.common.bus.events;

/**
 * No fields; posting an instance is the entire signal.
 */
public class EventLocationUnavailable {
    //No implementation needed
}
