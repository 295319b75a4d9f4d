package be.galsavo.kmi.meteo.common.bus.events;

/**
 * Counterpart of EventOnPushObservationSent; neither carries details of the observation.
 */
public class EventOnPushObservationError {
    //No implementation needed
    //This event is broadcasted when a push of a weather observation failed.
}
