package be.galsavo.kmi.meteo.common.bus.events;

/**
 * This event is broadcasted whenever we want to get the location of the device
 */
public class EventRequestLocation {
}
