/*
 * An empty abstract class that declares no fields or methods.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

public abstract class WidgetMarker {
}
