package be.galsavo.kmi.meteo.common.managers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.common.kits.mobileservices.MobileServicesKit;
import be.galsavo.kmi.meteo.common.kits.mobileservices.PlatformMobileServicesKit;
import be.galsavo.kmi.meteo.common.models.MobileServicesType;

/**
 * MobileServicesManager where the extra services providers like Google Mobile Services are returned
 */
public class MobileServicesManager {

    private static MobileServicesManager sSharedInstance;
    private MobileServicesType mMobileServicesType;
    private MobileServicesKit mMobileServicesKit;

    public static MobileServicesManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new MobileServicesManager();
        }
        return sSharedInstance;
    }

    /**
     * Retrieves the MobileServicesType for the MobileServicesKit of the current platform
     *
     * @param context Current context
     * @return MobileServicesType for the current MobileServicesKit platform
     */
    public MobileServicesType getMobileServicesType(@NonNull final Context context) {

        // Computed once and kept for the process lifetime; contexts passed later are ignored.
        if (mMobileServicesType != null) {
            return mMobileServicesType;
        }

        mMobileServicesKit = new PlatformMobileServicesKit();
        mMobileServicesType = mMobileServicesKit.getMobileServicesType(context);

        return mMobileServicesType;
    }

    /**
     * Gets a flag that tells whether the app is installed via Google Play or not
     *
     * @param context Current context
     * @return true if the app is installed via Google Play or false if not
     */
    public boolean isPlayStore(@NonNull final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Defaults to true. Only a recorded installer other than the Play Store package gives
        // false, so no recorded installer or a failed lookup counts as Play Store.
        boolean isPlayStore = true;
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            if (packageManager.getInstallerPackageName(appInfo.packageName) != null
                    && !"com.android.vending".equals(packageManager.getInstallerPackageName(appInfo.packageName))) {
                isPlayStore = false;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return isPlayStore;
    }
}
