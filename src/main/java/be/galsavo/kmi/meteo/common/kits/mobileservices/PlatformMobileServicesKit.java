/*
 * Reports mobile services availability by asking Google Play services whether it is usable on this
 * device, and maps that result onto a MobileServicesType.
 */
package be.galsavo.kmi.meteo.common.kits.mobileservices;

import android.content.Context;

import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.common.models.MobileServicesType;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Implementation of MobileServicesKit for the current platform
 */
public class PlatformMobileServicesKit implements MobileServicesKit {

    @Override
    public MobileServicesType getMobileServicesType(@NonNull Context context) {
        int availabilityCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Updating and update-required states still count as GMS, so only the other result codes
        // yield UNAVAILABLE.
        return availabilityCode == ConnectionResult.SUCCESS || availabilityCode == ConnectionResult.SERVICE_UPDATING || availabilityCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                ? MobileServicesType.GMS : MobileServicesType.UNAVAILABLE;
    }
}
