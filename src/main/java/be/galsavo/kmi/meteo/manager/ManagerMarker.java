/*
 * An empty abstract class that declares no fields or methods.
 */
package be.galsavo.kmi.meteo.manager;

public abstract class ManagerMarker {
}
