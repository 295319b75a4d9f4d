// Stand-in for the Matomo Android SDK (org.matomo.sdk.dispatcher.Dispatcher): what a
// DispatcherFactory builds for a tracker.
package org.matomo.sdk.dispatcher;

public interface Dispatcher {
}
