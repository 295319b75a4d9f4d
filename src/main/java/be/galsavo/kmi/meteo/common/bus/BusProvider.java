/*
 * Hands out one lazily created event bus whose post always delivers on the main thread: posts from
 * the main looper go straight through, others are queued on a main-looper Handler and delivered
 * later.
 */
package be.galsavo.kmi.meteo.common.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class BusProvider {

    private static Bus sEventBus;

    public static class MainThreadBus extends Bus {

        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void post(final Object event) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // MainThreadBus.super is required here; plain super would mean the
                        // Runnable's superclass.
                        MainThreadBus.super.post(event);
                    }
                });
            }
        }
    }

    /**
     * Synchronized so that racing first calls cannot create two buses.
     */
    public static synchronized Bus getBus() {
        if (sEventBus == null) {
            sEventBus = new MainThreadBus();
        }

        return sEventBus;
    }
}
