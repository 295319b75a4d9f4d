// Stand-in for the Matomo Android SDK (org.matomo.sdk.TrackerBuilder): API address and site id
// of a tracker.
package org.matomo.sdk;

public class TrackerBuilder {

    final String mApiUrl;
    final int mSiteId;

    public TrackerBuilder(String apiUrl, int siteId) {
        mApiUrl = apiUrl;
        mSiteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, this);
    }
}
