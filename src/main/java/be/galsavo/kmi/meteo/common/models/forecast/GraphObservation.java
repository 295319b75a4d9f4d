/*
 * Holds four integer series for a chart, read by Gson from the keys median, lower, higher and
 * normal. Each series is nullable and stays null when its key is absent, so callers must check
 * every line separately before use.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class GraphObservation implements Serializable {

    /**
     * Nothing here ties the series together: their lengths may differ, and lower is not checked to
     * stay below higher.
     */
    @SerializedName("median")
    @Nullable
    private List<Integer> mMedianLine;

    @SerializedName("lower")
    @Nullable
    private List<Integer> mLowerLine;

    @SerializedName("higher")
    @Nullable
    private List<Integer> mHigherLine;

    @SerializedName("normal")
    @Nullable
    private List<Integer> mNormalLine;

    // --------------------------------------------------------------------
    // Getters / Setters
    // --------------------------------------------------------------------

    @Nullable
    public List<Integer> getHigherLine() { return mHigherLine; }

    @Nullable
    public List<Integer> getLowerLine() { return mLowerLine; }

    @Nullable
    public List<Integer> getMedianLine() { return mMedianLine; }

    @Nullable
    public List<Integer> getNormalLine() { return mNormalLine; }

    /**
     * Setters store the given list reference itself and accept null, which clears that series.
     */
    public void setHigherLine(List<Integer> higherLine) { mHigherLine = higherLine; }

    public void setLowerLine(List<Integer> lowerLine) { mLowerLine = lowerLine; }

    public void setMedianLine(List<Integer> medianLine) { mMedianLine = medianLine; }

    public void setNormalLine(List<Integer> normalLine) { mNormalLine = normalLine; }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
