package be.galsavo.kmi.meteo.common.bus.events;

/**
 * When we regain connectivity
 */
public class EventOnConnectedToNetwork {
    //No implementation needed
}
