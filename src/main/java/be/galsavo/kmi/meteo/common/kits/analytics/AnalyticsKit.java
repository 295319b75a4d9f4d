/*
 * Defines the analytics operations: custom events, screen views and an app-launch event.
 */
package be.galsavo.kmi.meteo.common.kits.analytics;

public interface AnalyticsKit {

    void sendEvent(String category, String action);

    void sendScreenHit(String screenName);

    void sendAppLaunchEventIfNeeded();

}
