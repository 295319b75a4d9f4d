/*
 * Builds a weather observation report and posts it on the event bus for sending. The report
 * carries the push token from the notification settings as device id, the time, the rain type, the
 * intensity, an extra value and an optional photo. It is located by city id when a city is given,
 * and otherwise by the current coordinates.
 */
package be.galsavo.kmi.meteo.common.managers;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.network.EventPushObservation;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.Coordinates;
import be.galsavo.kmi.meteo.common.network.requests.PushObservation;

import org.joda.time.DateTime;

public class PushObservationManager {

    private static PushObservationManager sSharedInstance;

    private PushObservationManager() {
    }

    /**
     * Creates the instance lazily on the first call and reuses it after that.
     */
    public static PushObservationManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new PushObservationManager();
        }
        return sSharedInstance;
    }

    private PushObservation getPushObservation(
            String deviceId,
            City city,
            DateTime dateTime,
            int rainType,
            int intensity,
            Integer weight,
            @Nullable String imageBase64
    ) {
        PushObservation pushObservation = new PushObservation();
        pushObservation.setDeviceId(deviceId);
        pushObservation.setDateTime(dateTime);
        pushObservation.setIntensity(intensity);
        pushObservation.setExtraValue(weight);
        // The photo is set only when one is given; otherwise that field is left as it is.
        if (imageBase64 != null) {
            pushObservation.setPhoto(imageBase64);
        }
        // A city gives its id as the location. Without a city, the trimmed current coordinates are
        // used, and if these are null no location is set.
        if (city != null) {
            pushObservation.setIns(city.getId());
        } else {
            Coordinates coordinates =
                    MeteoLocationManager.getInstance().produceLocation().getCoordinates();
            if (coordinates != null) {
                pushObservation.setLongitude(coordinates.getLongitudeTrimmed());
                pushObservation.setLatitude(coordinates.getLatitudeTrimmed());
            }
        }
        pushObservation.setType(rainType);
        return pushObservation;
    }

    /**
     * The device id is read at call time from the local notification catalog, so it is empty until
     * a push token has been stored there.
     */
    public void sendPushObservation(City city, DateTime dateTime, int rainType, int intensity, Integer weight, @Nullable String imageBase64) {
        PushObservation pushObservation = getPushObservation(
                NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId(),
                city,
                dateTime,
                rainType,
                intensity,
                weight,
                imageBase64
        );
        BusProvider.getBus().post(new EventPushObservation(pushObservation));
    }
}
