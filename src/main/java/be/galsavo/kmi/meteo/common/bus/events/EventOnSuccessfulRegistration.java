package be.galsavo.kmi.meteo.common.bus.events;

/**
 * Marker event with no state; only its type matters.
 */
public class EventOnSuccessfulRegistration {
    //No implementation needed
}
