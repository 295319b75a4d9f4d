/*
 * Gson model of one alert entry: an alert code, an integer level and the region ids it applies to,
 * under the keys code, value and regions.
 */
package be.galsavo.kmi.meteo.common.network.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class Notification implements Serializable {

    @SerializedName("code")
    private String mAlertCodeIdentifier;

    @SerializedName("value")
    private int mCodeLevel;

    /**
     * Starts as an empty list, so a missing "regions" key leaves it empty; an explicit JSON null
     * or setRegionIdList(null) replaces it with null.
     */
    @SerializedName("regions")
    private List<String> mRegionIdList = new ArrayList<>();

    public String getAlertCodeIdentifier () {
        return mAlertCodeIdentifier;
    }

    public int getCodeLevel () {
        return mCodeLevel;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<String> getRegionIdList () {
        return mRegionIdList;
    }

    public void setAlertCodeIdentifier (String alertCodeIdentifier) {
        mAlertCodeIdentifier = alertCodeIdentifier;
    }

    public void setCodeLevel (int codeLevel) {
        mCodeLevel = codeLevel;
    }

    public void setRegionIdList (List<String> regionIdList) {
        mRegionIdList = regionIdList;
    }

    @Override
    public String toString () {
        return ReflectionToStringBuilder.toString(this);
    }
}
