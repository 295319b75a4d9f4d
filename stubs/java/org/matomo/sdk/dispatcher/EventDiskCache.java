// Stand-in for the Matomo Android SDK (org.matomo.sdk.dispatcher.EventDiskCache): the per-tracker
// disk cache; the stand-in writes nothing to disk.
package org.matomo.sdk.dispatcher;

import org.matomo.sdk.Tracker;

public class EventDiskCache {

    final Tracker mTracker;

    public EventDiskCache(Tracker tracker) {
        mTracker = tracker;
    }
}
