/*
 * Exposes one country string as a public final field, with no getter.
 */
package be.galsavo.kmi.meteo.common.bus.events;

public class EventRequestSelectWarningsCountry {

    public final String country;

    public EventRequestSelectWarningsCountry(String country) {
        this.country = country;
    }
}
