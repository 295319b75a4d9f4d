/*
 * Holds wind data parsed by Gson: a numeric direction, its localised text, the speed and the peak
 * speed.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import be.galsavo.kmi.meteo.common.models.LocalisedText;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Wind implements Serializable {

    /**
     * The boxed Integer fields stay null when the JSON omits them, so callers must check before
     * unboxing.
     */
    @SerializedName("dir")
    private Integer mDirection;

    @SerializedName("dirText")
    private LocalisedText mDirectionText;

    @SerializedName("speed")
    private Integer mSpeed;

    @SerializedName("peakSpeed")
    private Integer mPeakSpeed;

    public Integer getDirection() {
        return mDirection;
    }

    public LocalisedText getDirectionText() {
        return mDirectionText;
    }

    public Integer getPeakSpeed() {
        return mPeakSpeed;
    }

    public Integer getSpeed() {
        return mSpeed;
    }
}
