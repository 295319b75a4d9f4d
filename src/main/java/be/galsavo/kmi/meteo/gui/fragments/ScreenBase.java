/*
 * Empty abstract class that declares no fields, methods or behavior of its own.
 */
package be.galsavo.kmi.meteo.gui.fragments;

public abstract class ScreenBase {
}
