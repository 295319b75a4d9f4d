/*
 * Interface for a connection result that may offer a resolution the user can start from an
 * Activity.
 */
package be.galsavo.kmi.meteo.common.models.location;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

public interface ConnectionResult {

    boolean hasResolution();

    void startResolutionForResult(@NonNull Activity context, int requestCode) throws IntentSender.SendIntentException;
}
