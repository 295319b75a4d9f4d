package be.galsavo.kmi.meteo.common.bus.events.network;

/**
 * Request marker; fetching the catalog needs no parameters.
 */
public class EventGetNotificationCatalog {
    //*No data needed
}
