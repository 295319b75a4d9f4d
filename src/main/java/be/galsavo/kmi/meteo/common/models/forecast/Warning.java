/*
 * Represents one warning as parsed by Gson: its level, a validity window given as two Joda
 * DateTime values, a localised text and duration, a type, and a country icon string. The nested
 * WarningType pairs a numeric id with a localised name. Both classes implement Serializable and
 * build toString by reflection over their fields, so new fields show up in the output with no
 * further code.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.LocalisedText;
import be.galsavo.kmi.meteo.common.models.WarningLevel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.joda.time.DateTime;

public class Warning implements Serializable {

    @SerializedName("warningLevel")
    private WarningLevel mWarningLevel;

    @SerializedName("fromTimestamp")
    private DateTime mFromDate;

    @SerializedName("toTimestamp")
    private DateTime mToDate;

    @SerializedName("text")
    private LocalisedText mLocalisedText;

    @SerializedName("warningDuration")
    private LocalisedText mWarningDuration;

    @SerializedName("warningType")
    private WarningType mWarningType;

    @SerializedName("icon_country")
    private String mIconCountry;

    @Nullable
    public DateTime getFromDate() {
        return mFromDate;
    }

    public String getIconCountry() {
        return mIconCountry;
    }

    @Nullable
    public LocalisedText getLocalisedText() {
        return mLocalisedText;
    }

    @Nullable
    public DateTime getToDate() {
        return mToDate;
    }

    /**
     * Has no setter, so it keeps only the parsed value.
     */
    public LocalisedText getWarningDuration() {
        return mWarningDuration;
    }

    public WarningLevel getWarningLevel() {
        return mWarningLevel;
    }

    @Nullable
    public WarningType getWarningType() {
        return mWarningType;
    }

    public void setFromDate(DateTime fromDate) {
        this.mFromDate = fromDate;
    }

    public void setLocalisedText(LocalisedText localisedText) {
        this.mLocalisedText = localisedText;
    }

    public void setToDate(DateTime toDate) {
        this.mToDate = toDate;
    }

    public void setWarningLevel(WarningLevel warningLevel) {
        this.mWarningLevel = warningLevel;
    }

    public void setWarningType(WarningType warningType) {
        this.mWarningType = warningType;
    }

    /**
     * ReflectionToStringBuilder lists every field of this object, with nested objects printed
     * through their own toString.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

    public static class WarningType implements Serializable {

        /**
         * Defaults to 0 when the JSON has no id key, because it is a primitive int.
         */
        @SerializedName("id")
        private int mId;

        @SerializedName("name")
        private LocalisedText mLocalisedText;

        public int getId() {
            return mId;
        }

        public LocalisedText getLocalisedText() {
            return mLocalisedText;
        }

        public void setId(int id) {
            mId = id;
        }

        public void setLocalisedText(LocalisedText localisedText) {
            mLocalisedText = localisedText;
        }

        @Override
        public String toString() {
            return ReflectionToStringBuilder.toString(this);
        }
    }
}
