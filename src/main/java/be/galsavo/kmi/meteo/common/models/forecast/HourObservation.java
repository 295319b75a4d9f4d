/*
 * Models one forecast hour as Gson reads it: hour string and display labels, temperature, weather
 * type, precipitation, wind direction and speeds, peak wind, pressure and a day or night flag.
 * Core numbers are primitives, while extra readings are boxed. Setters cover only the core values,
 * so the rest come from deserialization alone.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.DayPeriod;
import be.galsavo.kmi.meteo.common.models.LocalisedText;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class HourObservation implements Serializable {

    /**
     * Raw hour string from hour; the display labels come separately from dateShow and
     * dateShowLocalized and may be null.
     */
    @SerializedName("hour")
    private String mHour;

    @SerializedName("dateShowLocalized")
    @Nullable
    private LocalisedText mDayLabel;

    @SerializedName("dateShow")
    @Nullable
    private String mHourLabel;

    /**
     * Primitive int, so a missing temp key reads as 0, indistinguishable from a real zero; the
     * same holds for precipChance, windDirection, windSpeedKm and windSpeedBf.
     */
    @SerializedName("temp")
    private int mTemperature;

    @Nullable
    @SerializedName("ww")
    private WeatherType mWeatherType;

    @SerializedName("precipChance")
    private int mPrecipitationProbability;

    /**
     * Degrees from windDirection; the localised label from windDirectionText is a separate field
     * that setWindDirectionText changes independently.
     */
    @SerializedName("windDirection")
    private int mWindDirectionDegrees;

    @SerializedName("windSpeedKm")
    private int mWindSpeedInKm;

    @SerializedName("windSpeedBf")
    private int mWindSpeedInBeaufort;

    @SerializedName("windDirectionText")
    private LocalisedText mWindDirectionText;

    @SerializedName("dayNight")
    private DayPeriod mDayPeriod;

    @SerializedName("precipQuantity")
    private Float mPrecipitationQuantity;

    @SerializedName("windPeakSpeedKm")
    private Integer mWindPeakSpeedInKm;

    @SerializedName("pressure")
    private Integer mPressure;

    @Nullable
    public LocalisedText getDayLabel() {
        return mDayLabel;
    }

    public DayPeriod getDayPeriod() {
        return mDayPeriod;
    }

    public String getHour() {
        return mHour;
    }

    @Nullable
    public String getHourLabel() {
        return mHourLabel;
    }

    public int getPrecipitationProbability() {
        return mPrecipitationProbability;
    }

    public Float getPrecipitationQuantity() {
        return mPrecipitationQuantity;
    }

    public Integer getPressure() {
        return mPressure;
    }

    public int getTemperature() {
        return mTemperature;
    }

    @Nullable
    public WeatherType getWeatherType() {
        return mWeatherType;
    }

    public int getWindDirectionDegrees() {
        return mWindDirectionDegrees;
    }

    public LocalisedText getWindDirectionText() {
        return mWindDirectionText;
    }

    public Integer getWindPeakSpeedInKm() {
        return mWindPeakSpeedInKm;
    }

    public int getWindSpeedInBeaufort() {
        return mWindSpeedInBeaufort;
    }

    public int getWindSpeedInKm() {
        return mWindSpeedInKm;
    }

    /**
     * True only for DayPeriod.DAY; a null period or any other value gives false.
     */
    public boolean isDay() {
        return mDayPeriod == DayPeriod.DAY;
    }

    /**
     * Labels, precipitation quantity, peak wind and pressure have no setters and come only from
     * deserialization.
     */
    public void setDayPeriod(DayPeriod dayPeriod) {
        mDayPeriod = dayPeriod;
    }

    public void setHour(String hour) {
        mHour = hour;
    }

    public void setPrecipitationProbability(int precipitationProbability) {
        mPrecipitationProbability = precipitationProbability;
    }

    public void setTemperature(int temperature) {
        mTemperature = temperature;
    }

    public void setWeatherType(@Nullable WeatherType weatherType) {
        mWeatherType = weatherType;
    }

    public void setWindDirectionDegrees(int windDirectionDegrees) {
        mWindDirectionDegrees = windDirectionDegrees;
    }

    public void setWindDirectionText(LocalisedText windDirectionText) {
        mWindDirectionText = windDirectionText;
    }

    public void setWindSpeedInBeaufort(int windSpeedInBeaufort) {
        mWindSpeedInBeaufort = windSpeedInBeaufort;
    }

    public void setWindSpeedInKm(int windSpeedInKm) {
        mWindSpeedInKm = windSpeedInKm;
    }

    /**
     * Reflection-based, so it prints every field, nulls included, and picks up new fields without
     * edits.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
