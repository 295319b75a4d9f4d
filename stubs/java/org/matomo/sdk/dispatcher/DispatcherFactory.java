// Stand-in for the Matomo Android SDK (org.matomo.sdk.dispatcher.DispatcherFactory): builds the
// dispatcher of each tracker.
package org.matomo.sdk.dispatcher;

import org.matomo.sdk.Tracker;

public interface DispatcherFactory {
    Dispatcher build(Tracker tracker);
}
