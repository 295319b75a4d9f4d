/*
 * Provider for the medium widget; all behaviour comes from BaseWidgetProvider.
 */
package be.galsavo.kmi.meteo.widget.provider;

public class MediumWidgetProvider extends BaseWidgetProvider {
}
