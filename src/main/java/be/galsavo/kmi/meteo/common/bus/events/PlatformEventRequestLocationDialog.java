/*
 * Wraps a Google Play services Status so a receiver can start its resolution flow from an
 * Activity. startResolutionForResult passes the call on to the Status, and the outcome comes back
 * to that Activity under the given requestCode.
 */
package be.galsavo.kmi.meteo.common.bus.events;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class PlatformEventRequestLocationDialog {

    private final Status mGoogleStatus;

    public PlatformEventRequestLocationDialog(@NonNull Status googleApiStatus) {
        mGoogleStatus = googleApiStatus;
    }

    @NonNull
    public Status getGoogleStatus() {
        return mGoogleStatus;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        try {
            mGoogleStatus.startResolutionForResult(activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
