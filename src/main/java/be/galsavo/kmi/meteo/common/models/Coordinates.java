package be.galsavo.kmi.meteo.common.models;

import android.location.Location;

/**
 * A position in decimal degrees. The trimmed values are rounded to three decimals (about 100 m),
 * which is the precision sent to the server.
 */
public class Coordinates {

    private static final double TRIM_FACTOR = 1000d;

    private final double mLatitude;
    private final double mLongitude;

    public Coordinates(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public Coordinates(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public Double getLatitudeTrimmed() {
        return trim(mLatitude);
    }

    public Double getLongitudeTrimmed() {
        return trim(mLongitude);
    }

    private static double trim(double value) {
        return Math.round(value * TRIM_FACTOR) / TRIM_FACTOR;
    }
}
