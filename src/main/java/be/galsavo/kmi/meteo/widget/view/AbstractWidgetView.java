/*
 * Declares an empty abstract base type that has no members and no behavior.
 */
package be.galsavo.kmi.meteo.widget.view;

public abstract class AbstractWidgetView {
}
