// Stand-in for the Matomo Android SDK (org.matomo.sdk.Matomo): the process-wide SDK object. It
// keeps every screen and event its trackers are given, in order (getTracked()); nothing is sent.
package org.matomo.sdk;

import android.content.Context;

import org.matomo.sdk.dispatcher.DispatcherFactory;

import java.util.ArrayList;
import java.util.List;

public class Matomo {

    private static Matomo sInstance;

    private final Context mContext;
    private final List<TrackMe> mTracked = new ArrayList<>();
    private DispatcherFactory mDispatcherFactory;

    private Matomo(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized Matomo getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Matomo(context);
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    public DispatcherFactory getDispatcherFactory() {
        return mDispatcherFactory;
    }

    public void setDispatcherFactory(DispatcherFactory dispatcherFactory) {
        mDispatcherFactory = dispatcherFactory;
    }

    /**
     * The screens and events tracked so far, oldest first.
     */
    public synchronized List<TrackMe> getTracked() {
        return new ArrayList<>(mTracked);
    }

    synchronized void onTracked(TrackMe trackMe) {
        mTracked.add(trackMe);
    }
}
