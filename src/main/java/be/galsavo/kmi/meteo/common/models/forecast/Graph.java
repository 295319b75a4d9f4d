/*
 * Holds the list of SVG entries Gson reads from the svg key, null when the key is absent, and
 * prints itself by reflection in toString.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class Graph implements Serializable {

    @SerializedName("svg")
    private List<SVG> mSvgs;

    public List<SVG> getSvgs() {
        return mSvgs;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
