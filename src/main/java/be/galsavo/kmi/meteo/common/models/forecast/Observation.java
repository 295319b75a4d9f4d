/*
 * Models a single current weather reading parsed by Gson: temperature, weather type, wind speed in
 * km per hour, wind direction in degrees and as localised text, a timestamp and a day or night
 * flag. Measurement fields are boxed and nullable, so a missing key leaves null rather than 0. The
 * timestamp and day period have no setters and come only from deserialization.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.DayPeriod;
import be.galsavo.kmi.meteo.common.models.LocalisedText;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.joda.time.DateTime;

public class Observation implements Serializable {

    // --------------------------------------------------------------------
    // Members
    // --------------------------------------------------------------------

    @SerializedName("temp")
    @Nullable
    private Integer mTemperature;

    @SerializedName("ww")
    @Nullable
    private WeatherType mWeatherType;

    @SerializedName("windSpeedKm")
    @Nullable
    private Integer mWindSpeedInKmPerH;

    @SerializedName("windDirection")
    @Nullable
    private Integer mWindDirection;

    @SerializedName("windDirectionText")
    @Nullable
    private LocalisedText mWindDirectionText;

    /**
     * Gson leaves this null when timestamp is absent, and no setter exists, so getDateTime may
     * return null.
     */
    @SerializedName("timestamp")
    private DateTime mObservationDateTime;

    @SerializedName("dayNight")
    private DayPeriod mDayPeriod;

    // --------------------------------------------------------------------
    // Getters / Setters
    // --------------------------------------------------------------------

    public DateTime getDateTime() {
        return mObservationDateTime;
    }

    @Nullable
    public Integer getTemperature() {
        return mTemperature;
    }

    @Nullable
    public WeatherType getWeatherType() {
        return mWeatherType;
    }

    @Nullable
    public Integer getWindDirection() {
        return mWindDirection;
    }

    @Nullable
    public LocalisedText getWindDirectionText() { return mWindDirectionText; }

    @Nullable
    public Integer getWindSpeedInKmPerH() {
        return mWindSpeedInKmPerH;
    }

    /**
     * True only for DayPeriod.DAY; a null or other period gives false, for example a night
     * reading.
     */
    public boolean isDayLight() {
        return mDayPeriod == DayPeriod.DAY;
    }

    /**
     * Takes an int, so it always stores a non-null value; the same holds for the wind direction
     * and speed setters, while setWindDirectionText accepts null.
     */
    public void setTemperature(int temperature) {
        mTemperature = temperature;
    }

    public void setWeatherType(WeatherType weatherType) {
        mWeatherType = weatherType;
    }

    public void setWindDirection(int windDirection) {
        mWindDirection = windDirection;
    }

    public void setWindDirectionText(@Nullable LocalisedText windDirectionText) {
        mWindDirectionText = windDirectionText;
    }

    public void setWindSpeedInKmPerH(int windSpeedInKmPerH) {
        mWindSpeedInKmPerH = windSpeedInKmPerH;
    }

    /**
     * Prints every field through reflection, including nulls.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
