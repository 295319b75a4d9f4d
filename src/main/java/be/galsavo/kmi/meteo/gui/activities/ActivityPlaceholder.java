/*
 * Declares an empty abstract class with no fields or methods.
 */
package be.galsavo.kmi.meteo.gui.activities;

public abstract class ActivityPlaceholder {
}
