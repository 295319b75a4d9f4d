package be.galsavo.kmi.meteo.common.bus.events;

/**
 * No payload; success is implied by the type itself.
 */
public class EventOnPushObservationSent {
    //No implementation needed
    //This event is broadcasted when a push of a weather observation succeeded
}
