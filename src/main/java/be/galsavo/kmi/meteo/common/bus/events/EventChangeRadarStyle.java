package be.galsavo.kmi.meteo.common.bus.events;

/**
 * Carries no data; the type alone is the whole message.
 */
public class EventChangeRadarStyle {
    //No arguments needed
}
