/*
 * Holds an image's localised URL and its ratio as Gson parses them; a missing ratio stays 0.0.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import be.galsavo.kmi.meteo.common.models.LocalisedText;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SVG implements Serializable {

    @SerializedName("url")
    private LocalisedText mUrl;

    @SerializedName("ratio")
    private double mRatio;

    public double getRatio() {
        return mRatio;
    }

    /**
     * Returns an empty string instead of null when the url key was absent.
     */
    public String getUri() {
        return mUrl != null ? mUrl.getAppLocalisedText() : "";
    }
}
