/*
 * Both checks read the active network through getActiveNetworkInfo and return false when the
 * service is missing or there is no active network.
 */
package com.sellevex.toolkit.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityHelper {

    private ConnectivityHelper() {
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // isConnected is false while a network is still connecting, so only a usable connection
        // counts.
        return info != null && info.isConnected();
    }

    /**
     * True when connected through the mobile network (3G or other cellular data).
     */
    public static boolean isConnectedAndOn3G(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, which is passed on as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
