/*
 * Sends each analytics call to every registered AnalyticsKit through one lazily created shared
 * instance. initialize adds a Matomo kit for the given context; after that, sendEvent,
 * sendScreenHit and sendAppLaunchEventIfNeeded loop over the kits in the order they were added.
 * Calls made before initialize reach no kit. Each initialize call adds another kit, so calling it
 * twice makes every event go out twice.
 */
package be.galsavo.kmi.meteo.common.managers.analytics;

import android.content.Context;

import be.galsavo.kmi.meteo.common.kits.analytics.AnalyticsKit;
import be.galsavo.kmi.meteo.common.kits.analytics.MatomoAnalyticsKit;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsManager {
    private static AnalyticsManager sSharedInstance;
    private boolean hasSend = false;
    private boolean hasReportedSessionStart = false;
    private List<AnalyticsKit> analyticsKit = new ArrayList<>();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new AnalyticsManager();
        }
        return sSharedInstance;
    }

    /**
     * to be call one time per new session
     *
     * @return true if the session start had already been reported
     */
    public boolean hasReportSessionStart() {
        // Returns the old flag and then sets it, so only the first call on the shared instance
        // returns false and every later call returns true.
        boolean hasReported = hasReportedSessionStart;
        hasReportedSessionStart = true;
        return hasReported;
    }

    public void initialize(Context applicationContext) {
        analyticsKit.add(new MatomoAnalyticsKit(applicationContext));
    }

    public void sendAppLaunchEventIfNeeded() {
        if (hasSend) {
            return;
        }
        for (AnalyticsKit kit:analyticsKit) {
            kit.sendAppLaunchEventIfNeeded();
        }
        // Set after the loop, so later calls return at once and the launch event is forwarded at
        // most once per instance.
        hasSend = true;
    }

    public void sendEvent(String category, String name) {
        for (AnalyticsKit kit:analyticsKit) {
            kit.sendEvent(category, name);
        }
    }

    public void sendScreenHit(String screenName) {
        for (AnalyticsKit kit:analyticsKit) {
            kit.sendScreenHit(screenName);
        }
    }
}
