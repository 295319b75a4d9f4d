// Stand-in for the Matomo Android SDK (org.matomo.sdk.Tracker): builds its dispatcher from the
// SDK's factory and hands every hit to the Matomo object, which keeps it. No network.
package org.matomo.sdk;

import org.matomo.sdk.dispatcher.Dispatcher;

public class Tracker {

    private final Matomo mMatomo;
    private final String mApiUrl;
    private final int mSiteId;
    private final Dispatcher mDispatcher;
    private long mDispatchInterval = 120000;

    Tracker(Matomo matomo, TrackerBuilder config) {
        mMatomo = matomo;
        mApiUrl = config.mApiUrl;
        mSiteId = config.mSiteId;
        mDispatcher = matomo.getDispatcherFactory() != null ? matomo.getDispatcherFactory().build(this) : null;
    }

    public Matomo getMatomo() {
        return mMatomo;
    }

    public String getAPIUrl() {
        return mApiUrl;
    }

    public Tracker setDispatchInterval(long dispatchInterval) {
        mDispatchInterval = dispatchInterval;
        return this;
    }

    public Tracker track(TrackMe trackMe) {
        trackMe.set("idsite", String.valueOf(mSiteId));
        mMatomo.onTracked(trackMe);
        return this;
    }
}
