// Stand-in for the Matomo Android SDK (org.matomo.sdk.dispatcher.DefaultPacketSender): the
// stand-in has no network, so no packet is ever sent.
package org.matomo.sdk.dispatcher;

public class DefaultPacketSender {

    public boolean send(Packet packet) {
        return false;
    }
}
