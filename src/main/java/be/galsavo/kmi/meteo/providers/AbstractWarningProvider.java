/*
 * Abstract class with no fields or methods, so it cannot be instantiated and contributes only a
 * type.
 */
package be.galsavo.kmi.meteo.providers;

public abstract class AbstractWarningProvider {
}
