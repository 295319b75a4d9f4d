/*
 * Empty type with no fields or methods, so it carries no data.
 */
package be.galsavo.kmi.meteo.common.models.settings;

public class GetNotificationError {
}
