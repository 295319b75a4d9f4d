/*
 * Declares one operation that reports which mobile services type is available for a given Android
 * context.
 */
package be.galsavo.kmi.meteo.common.kits.mobileservices;

import android.content.Context;

import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.common.models.MobileServicesType;

/**
 * Interface for MobileServicesKit
 */
public interface MobileServicesKit {
    MobileServicesType getMobileServicesType(@NonNull Context context);
}
