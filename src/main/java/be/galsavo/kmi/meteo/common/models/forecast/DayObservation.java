/*
 * Models one forecast day as Gson reads it: day name and text, temperature range, precipitation
 * chance and amount, two weather types, wind direction, Beaufort range, evolutions and a day or
 * night flag. Numbers are boxed so keys the JSON lacks leave null. Setters let code build or
 * adjust a day after parsing, but wind, precipitation quantity and the day period have none and
 * come only from deserialization.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.DayPeriod;
import be.galsavo.kmi.meteo.common.models.Evolution;
import be.galsavo.kmi.meteo.common.models.LocalisedText;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class DayObservation implements Serializable {

    // --------------------------------------------------------------------
    // Members
    // --------------------------------------------------------------------
    @Nullable
    @SerializedName("dayName")
    private LocalisedText mLocalisedDays;

    @Nullable
    @SerializedName("ddText")
    private LocalisedText mLocalisedWindDirectionText;

    /**
     * Boxed so a missing tempMax stays null instead of reading as 0 degrees, which would look like
     * a real temperature.
     */
    @Nullable
    @SerializedName("tempMax")
    private Integer mMaxTemperature;

    @Nullable
    @SerializedName("tempMin")
    private Integer mMinTemperature;

    @Nullable
    @SerializedName("precipChance")
    private Integer mPrecipitationProbability;

    /**
     * Boxed so an absent precipQuantity is null, and getPrecipitationQuantity then returns null as
     * well.
     */
    @SerializedName("precipQuantity")
    @Nullable
    private Float mPrecipitationQuantity;

    @SerializedName("text")
    @Nullable
    private LocalisedText mText;

    @SerializedName("wwevol")
    @Nullable
    private Evolution mWeatherEvolution;

    /**
     * ww1 fills the main weather type and ww2 the alternative one; either is null when its key is
     * missing.
     */
    @Nullable
    @SerializedName("ww1")
    private WeatherType mWeatherType;

    @Nullable
    @SerializedName("ww2")
    private WeatherType mWeatherTypeAlt;

    @SerializedName("wind")
    private Wind mWind;

    /**
     * Direction in degrees from dd; the localised wording comes from ddText into a separate field,
     * and this class does not keep the two in step.
     */
    @Nullable
    @SerializedName("dd")
    private Integer mWindDirectionDegrees;

    @SerializedName("ffevol")
    @Nullable
    private Evolution mWindEvolution;

    /**
     * Note the key order: ff2 maps to the maximum and ff1 to the minimum Beaufort speed.
     */
    @Nullable
    @SerializedName("ff2")
    private Integer mWindSpeedInBeaufortMax;

    @Nullable
    @SerializedName("ff1")
    private Integer mWindSpeedInBeaufortMin;

    /**
     * Read only through isDayLight; there is neither a getter for the raw DayPeriod nor a setter.
     */
    @SerializedName("dayNight")
    private DayPeriod mDayPeriod;

    // --------------------------------------------------------------------
    // Getters / Setters
    // --------------------------------------------------------------------

    @Nullable
    public LocalisedText getLocalisedDays() { return mLocalisedDays; }

    @Nullable
    public LocalisedText getLocalisedWindDirectionText() { return mLocalisedWindDirectionText; }

    @Nullable
    public Integer getMaxTemperature() { return mMaxTemperature; }

    @Nullable
    public Integer getMinTemperature() { return mMinTemperature; }

    @Nullable
    public Integer getPrecipitationProbability() { return mPrecipitationProbability; }

    public Float getPrecipitationQuantity() { return mPrecipitationQuantity; }

    @Nullable
    public LocalisedText getText() { return mText; }

    @Nullable
    public Evolution getWeatherEvolution() { return mWeatherEvolution; }

    @Nullable
    public WeatherType getWeatherType() { return mWeatherType; }

    @Nullable
    public WeatherType getWeatherTypeAlt() { return mWeatherTypeAlt; }

    public Wind getWind() { return mWind; }

    @Nullable
    public Integer getWindDirectionDegrees() { return mWindDirectionDegrees; }

    @Nullable
    public Evolution getWindEvolution() { return mWindEvolution; }

    @Nullable
    public Integer getWindSpeedInBeaufortMax() { return mWindSpeedInBeaufortMax; }

    @Nullable
    public Integer getWindSpeedInBeaufortMin() { return mWindSpeedInBeaufortMin; }

    /**
     * True only for DayPeriod.DAY; a null period from a missing dayNight key, or any other value
     * such as night, gives false.
     */
    public boolean isDayLight() {
        return mDayPeriod == DayPeriod.DAY;
    }

    public void setLocalisedDays(@Nullable LocalisedText localisedDays) { mLocalisedDays = localisedDays; }

    public void setLocalisedWindDirectionText(@Nullable LocalisedText localisedWindDirectionText) { mLocalisedWindDirectionText = localisedWindDirectionText; }

    /**
     * Takes a primitive int, so it always stores a non-null value and cannot clear the field to
     * null; the same holds for the minimum temperature, precipitation probability and wind
     * direction setters.
     */
    public void setMaxTemperature(int maxTemperature) { mMaxTemperature = maxTemperature; }

    public void setMinTemperature(int minTemperature) { mMinTemperature = minTemperature; }

    public void setPrecipitationProbability(int precipitationProbability) { mPrecipitationProbability = precipitationProbability; }

    public void setText(LocalisedText text) { mText = text; }

    public void setWeatherEvolution(@Nullable Evolution weatherEvolution) { mWeatherEvolution = weatherEvolution; }

    public void setWeatherType(@Nullable WeatherType weatherType) { mWeatherType = weatherType; }

    public void setWeatherTypeAlt(@Nullable WeatherType weatherTypeAlt) { mWeatherTypeAlt = weatherTypeAlt; }

    public void setWindDirectionDegrees(int windDirectionDegrees) { mWindDirectionDegrees = windDirectionDegrees; }

    public void setWindEvolution(@Nullable Evolution windEvolution) { mWindEvolution = windEvolution; }

    /**
     * Unlike the int setters, the two Beaufort setters take Integer and so can reset a value to
     * null.
     */
    public void setWindSpeedInBeaufortMax(@Nullable Integer windSpeedInBeaufortMax) { mWindSpeedInBeaufortMax = windSpeedInBeaufortMax; }

    public void setWindSpeedInBeaufortMin(@Nullable Integer windSpeedInBeaufortMin) { mWindSpeedInBeaufortMin = windSpeedInBeaufortMin; }

    /**
     * Lists every field through reflection, nested objects by their own toString, so new fields
     * appear without edits here.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
