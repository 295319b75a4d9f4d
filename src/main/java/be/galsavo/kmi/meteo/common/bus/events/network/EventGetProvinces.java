package be.galsavo.kmi.meteo.common.bus.events.network;

/**
 * Request marker; fetching provinces takes no parameters.
 */
public class EventGetProvinces {
    //*No data needed
}
