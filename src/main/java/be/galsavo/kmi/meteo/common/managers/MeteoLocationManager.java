/*
 * Wraps the platform location kit in a lazily created singleton that registers itself on the Otto
 * bus in its constructor. Location refresh requests and new subscribers to location answers both
 * trigger a kit update, but only when location permission is granted. The producer then answers
 * with the kit's current coordinates. isLocationEnabled reads the system location mode setting
 * directly.
 */
package be.galsavo.kmi.meteo.common.managers;

import android.provider.Settings;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerRequestLocation;
import be.galsavo.kmi.meteo.common.bus.events.EventRequestLocation;
import be.galsavo.kmi.meteo.common.kits.location.LocationKit;
import be.galsavo.kmi.meteo.common.kits.location.PlatformLocationKit;
import be.galsavo.kmi.meteo.common.utils.DeviceUtil;

import com.sellevex.toolkit.ui.AppContext;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

public class MeteoLocationManager {

    private static MeteoLocationManager sSharedInstance;

    private final LocationKit mLocationKit;

    private MeteoLocationManager() {
        mLocationKit = new PlatformLocationKit();
        BusProvider.getBus().register(this);
    }

    public static MeteoLocationManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new MeteoLocationManager();
        }

        return sSharedInstance;
    }

    /**
     * Verify if the location setting is turned on.
     *
     * @return true if the location setting is turned on
     */
    public static boolean isLocationEnabled() {
        boolean enabled = false;
        try {
            // Any location mode other than 0 (off) counts as enabled. If the setting is missing,
            // the exception is caught and the method returns false.
            if (Settings.Secure.getInt(AppContext.get().getContentResolver(), Settings.Secure.LOCATION_MODE) != 0)
                enabled = true;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return enabled;
    }

    public void connect() {
        mLocationKit.connect();
    }

    public void getCurrentCoordinates(LocationKit.CoordinatesCallback callback) {
        mLocationKit.getCurrentCoordinates(callback);
    }

    public boolean hasLocationNetworkProvider() {
        // The result comes from the location mode setting alone, so it always matches
        // isLocationEnabled.
        return isLocationEnabled();
    }

    @Produce
    public AnswerRequestLocation produceLocation() {
        // Without permission no update is requested, and the kit's existing coordinates are
        // returned as they are.
        if(DeviceUtil.isLocationPermissionGranted()) {
            mLocationKit.updateLocation();
        }

        return new AnswerRequestLocation(mLocationKit.getCurrentCoordinates(), true);
    }

    @Subscribe
    public void refreshLocation(EventRequestLocation event) {
        if(DeviceUtil.isLocationPermissionGranted()) {
            mLocationKit.updateLocation();
        }
    }
}
