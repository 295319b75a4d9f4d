// Stand-in for the Matomo Android SDK (org.matomo.sdk.dispatcher.PacketFactory): makes packets
// for the tracker's API address.
package org.matomo.sdk.dispatcher;

public class PacketFactory {

    final String mApiUrl;

    public PacketFactory(String apiUrl) {
        mApiUrl = apiUrl;
    }
}
