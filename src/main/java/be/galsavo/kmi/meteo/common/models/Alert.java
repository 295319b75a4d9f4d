/*
 * Holds one weather alert as read from JSON through its Gson field names: a localised description,
 * a country icon name, a localised legend link, the affected regions and a warning type. Callers
 * read it through getters and can replace most fields afterwards, and toString lists every field
 * by reflection.
 */
package be.galsavo.kmi.meteo.common.models;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.forecast.Warning;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class Alert implements Serializable {

    @Nullable
    @SerializedName("text")
    private LocalisedText       mDescription;

    /**
     * Has no setter, so it only gets a value from deserialization and stays null if the JSON omits
     * it.
     */
    @SerializedName("icon_country")
    private String              mIconCountry;

    @SerializedName("legendUri")
    private LocalisedText       mLegendUri;

    /**
     * Each region nests districts and their warning intervals, so this list is the root of the
     * alert's timeline.
     */
    @Nullable
    @SerializedName("region")
    private List<Region>        mRegionList;

    @Nullable
    @SerializedName("warningType")
    private Warning.WarningType mWarningType;

    @Nullable
    public LocalisedText getDescription() {
        return mDescription;
    }

    public String getIconCountry() {
        return mIconCountry;
    }

    public LocalisedText getLegendUri() {
        return mLegendUri;
    }

    @Nullable
    public List<Region> getRegionList() {
        return mRegionList;
    }

    @Nullable
    public Warning.WarningType getWarningType() {
        return mWarningType;
    }

    public void setDescription(@Nullable final LocalisedText pDescription) {
        mDescription = pDescription;
    }

    public void setLegendUri(final LocalisedText pLegendUri) {
        mLegendUri = pLegendUri;
    }

    public void setRegionList(@Nullable final List<Region> pRegionList) {
        mRegionList = pRegionList;
    }

    public void setWarningType(@Nullable final Warning.WarningType pWarningType) {
        mWarningType = pWarningType;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
