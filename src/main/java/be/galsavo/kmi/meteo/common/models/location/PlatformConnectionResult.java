/*
 * Wraps a Google Play services ConnectionResult behind the app's own ConnectionResult interface.
 * Both methods pass the call to the wrapped result and handle the case where it is null.
 */
package be.galsavo.kmi.meteo.common.models.location;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

public class PlatformConnectionResult implements ConnectionResult {

    private com.google.android.gms.common.ConnectionResult mGoogleConnectionResult;

    public PlatformConnectionResult(@NonNull com.google.android.gms.common.ConnectionResult result) {
        this.mGoogleConnectionResult = result;
    }

    @Override
    public boolean hasResolution() {
        // With no wrapped result, it reports that no resolution is available instead of throwing.
        if (mGoogleConnectionResult != null) {
            return mGoogleConnectionResult.hasResolution();
        }
        return false;
    }

    @Override
    public void startResolutionForResult(@NonNull Activity context, int requestCode) throws IntentSender.SendIntentException {
        // A null wrapped result is reported as SendIntentException, the same checked exception the
        // wrapped call itself declares. Callers therefore handle both cases in one catch.
        if (mGoogleConnectionResult == null) {
            throw new IntentSender.SendIntentException();
        } else {
            mGoogleConnectionResult.startResolutionForResult(context, requestCode);
        }
    }
}
