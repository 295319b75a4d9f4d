/*
 * Defines how location is obtained: connecting, starting updates, reading cached coordinates, or
 * fetching them asynchronously through a callback that may receive null.
 */
package be.galsavo.kmi.meteo.common.kits.location;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.Coordinates;

public interface LocationKit {

    interface CoordinatesCallback {
        void onCoordinates(@Nullable Coordinates coordinates);
    }

    void connect();

    void updateLocation();

    Coordinates getCurrentCoordinates();

    void getCurrentCoordinates(CoordinatesCallback callback);

}
