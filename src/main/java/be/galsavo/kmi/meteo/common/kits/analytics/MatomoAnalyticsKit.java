/*
 * Sends analytics to a Matomo server. The constructor installs a dispatcher factory and then
 * builds the tracker. That dispatcher caches events on disk, checks connectivity and sends packets
 * through a sender that tags its thread's network traffic. Events and screen views are built with
 * TrackHelper and queued on the one tracker, which flushes them on a 15-second interval.
 */
package be.galsavo.kmi.meteo.common.kits.analytics;

import android.content.Context;
import android.net.TrafficStats;

import androidx.annotation.NonNull;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.dispatcher.DefaultDispatcher;
import org.matomo.sdk.dispatcher.DefaultPacketSender;
import org.matomo.sdk.dispatcher.Dispatcher;
import org.matomo.sdk.dispatcher.DispatcherFactory;
import org.matomo.sdk.dispatcher.EventCache;
import org.matomo.sdk.dispatcher.EventDiskCache;
import org.matomo.sdk.dispatcher.Packet;
import org.matomo.sdk.dispatcher.PacketFactory;
import org.matomo.sdk.extra.TrackHelper;
import org.matomo.sdk.tools.Connectivity;

public class MatomoAnalyticsKit implements AnalyticsKit {

    private static final String DOMAIN = "https://stats.example/m/m.action";
    private static final int SITE_ID = 8;

    private final Tracker tracker;

    public MatomoAnalyticsKit(@NonNull Context context) {
        Matomo instance = Matomo.getInstance(context);
        // Installed before the tracker is built, so the tracker is created with this dispatcher.
        instance.setDispatcherFactory(new DispatcherFactory() {
            @Override
            public Dispatcher build(Tracker tracker) {
                return new DefaultDispatcher(
                        new EventCache(new EventDiskCache(tracker)),
                        new Connectivity(tracker.getMatomo().getContext()),
                        new PacketFactory(tracker.getAPIUrl()),
                        new DefaultPacketSender() {
                            boolean trafficStatsTagSet = false;

                            @Override
                            public boolean send(Packet packet) {
                                // Tag the sending thread's network traffic once
                                if (!trafficStatsTagSet) {
                                    // Tags the first sending thread's traffic with 1 for
                                    // TrafficStats attribution; the flag lives in this sender, so
                                    // later sends skip the call.
                                    TrafficStats.setThreadStatsTag(1);
                                    trafficStatsTagSet = true;
                                }
                                return super.send(packet);
                            }
                        }
                );
            }
        });
        tracker = TrackerBuilder.createDefault(DOMAIN, SITE_ID).build(instance);
        // Queued hits are dispatched every 15000 ms, that is, every 15 seconds.
        tracker.setDispatchInterval(15000);
    }

    @Override
    public void sendEvent(String category, String action) {
        TrackHelper.track().event(category, action).with(tracker);
    }

    @Override
    public void sendScreenHit(String screenName) {
        // For example, "Radar" is tracked with path "/Radar" and title "Radar".
        TrackHelper.track().screen("/" + screenName).title(screenName).with(tracker);
    }

    @Override
    public void sendAppLaunchEventIfNeeded() {

    }
}
