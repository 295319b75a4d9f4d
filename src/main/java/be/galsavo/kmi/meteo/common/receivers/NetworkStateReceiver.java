package be.galsavo.kmi.meteo.common.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventOnConnectedToNetwork;

import com.sellevex.toolkit.helpers.ConnectivityHelper;

/**
 * Receives connectivity changes and posts EventOnConnectedToNetwork on the bus whenever a network
 * is available, so screens waiting for the network can reload.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityHelper.isNetworkAvailable(context)) {
            BusProvider.getBus().post(new EventOnConnectedToNetwork());
        }
    }
}
