// Stand-in for the Matomo Android SDK (org.matomo.sdk.dispatcher.EventCache): the queue in front
// of the disk cache.
package org.matomo.sdk.dispatcher;

public class EventCache {

    final EventDiskCache mDiskCache;

    public EventCache(EventDiskCache diskCache) {
        mDiskCache = diskCache;
    }
}
