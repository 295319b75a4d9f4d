/*
 * Day or night, read from JSON where "d" gives DAY and "n" gives NIGHT.
 */
package be.galsavo.kmi.meteo.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum DayPeriod implements Serializable {

    @SerializedName("d")
    DAY,
    @SerializedName("n")
    NIGHT
}
