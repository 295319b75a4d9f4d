/*
 * Decides once per process whether the device's mobile services type is GMS, via
 * PlatformMobileServicesKit, and caches it in a static Boolean where null means not yet asked.
 */
package be.galsavo.kmi.meteo.common.utils;

import be.galsavo.kmi.meteo.common.kits.mobileservices.PlatformMobileServicesKit;
import be.galsavo.kmi.meteo.common.models.MobileServicesType;

import com.sellevex.toolkit.ui.AppContext;

public class PlatformUtils {

    private static Boolean isGms;

    public static boolean isGms() {
        if (isGms == null) {
            PlatformMobileServicesKit platformMobileServicesKit = new PlatformMobileServicesKit();
            isGms = platformMobileServicesKit.getMobileServicesType(AppContext.get()) == MobileServicesType.GMS;
        }

        return isGms;
    }

}
