package be.galsavo.kmi.meteo.common.bus.events;

/**
 * Marker paired with EventOnSuccessfulRegistration; it carries no data either.
 */
public class EventOnSuccessfulUnRegistration {
    //No implementation needed
}
