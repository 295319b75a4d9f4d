// Stand-in for the Matomo Android SDK (org.matomo.sdk.dispatcher.DefaultDispatcher): holds the
// parts it is built from. The stand-in sends nothing; hits stay in the Matomo object.
package org.matomo.sdk.dispatcher;

import org.matomo.sdk.tools.Connectivity;

public class DefaultDispatcher implements Dispatcher {

    final EventCache mEventCache;
    final Connectivity mConnectivity;
    final PacketFactory mPacketFactory;
    final DefaultPacketSender mPacketSender;

    public DefaultDispatcher(EventCache eventCache, Connectivity connectivity, PacketFactory packetFactory, DefaultPacketSender packetSender) {
        mEventCache = eventCache;
        mConnectivity = connectivity;
        mPacketFactory = packetFactory;
        mPacketSender = packetSender;
    }
}
