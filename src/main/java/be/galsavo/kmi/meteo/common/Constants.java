/*
 * Holds the default Environment, set to PRODUCTION, for code needing one.
 */
package be.galsavo.kmi.meteo.common;

public interface Constants {
    Environment DEFAULT_ENVIRONMENT = Environment.PRODUCTION;
}
