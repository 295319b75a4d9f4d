/*
 * Base server URLs, each ending in a slash, that Environment uses as defaults.
 */
package be.galsavo.kmi.meteo.common;

public interface Endpoints {
    String DEV = "https://app.forecast-host.example/services/appv4Devel/";
    String PRODUCTION = "https://app.forecast-host.example/services/appv4/";
}
