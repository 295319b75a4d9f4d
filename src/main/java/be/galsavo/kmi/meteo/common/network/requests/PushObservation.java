/*
 * Gson body of a pushed observation report: a date, an integer type, an extra value and intensity,
 * the device id, an optional position, an optional Base64 photo and an optional ins value. Every
 * field has a boxed or reference type, so any of them can stay null.
 */
package be.galsavo.kmi.meteo.common.network.requests;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;

public class PushObservation implements Serializable {

    /**
     * Written by whatever DateTime adapter the Gson instance registers; with DateTimeAdapter that
     * is text such as 2019-06-01T14:30:00+0200.
     */
    @SerializedName("date")
    private DateTime mDateTime;

    @SerializedName("type")
    private Integer mType;

    @SerializedName("extra_value")
    private Integer mExtraValue;

    @SerializedName("intensity")
    private Integer mIntensity;

    @SerializedName("device_id")
    private String mDeviceId;

    /**
     * Latitude and longitude are separate nullable fields, and nothing in this class requires
     * both, so either one may be sent alone.
     */
    @SerializedName("latitude")
    @Nullable
    private Double mLatitude;

    @SerializedName("longitude")
    @Nullable
    private Double mLongitude;

    /**
     * Has no getter and is set through setPhoto; it reaches the JSON only through Gson's field
     * reflection under the photo key.
     */
    @SerializedName("photo")
    @Nullable
    private String mBase64Photo;

    @SerializedName("ins")
    @Nullable
    private String mIns;

    public DateTime getDateTime () {
        return mDateTime;
    }

    public String getDeviceId () {
        return mDeviceId;
    }

    @Nullable
    public String getIns () {
        return mIns;
    }

    public Integer getIntensity () {
        return mIntensity;
    }

    @Nullable
    public Double getLatitude () {
        return mLatitude;
    }

    @Nullable
    public Double getLongitude () {
        return mLongitude;
    }

    public Integer getType () {
        return mType;
    }

    /**
     * Despite the is-prefix, this returns the stored Integer, which may be null, not a boolean.
     */
    public Integer isExtraValue () {
        return mExtraValue;
    }

    public void setDateTime (DateTime dateTime) {
        mDateTime = dateTime;
    }

    public void setDeviceId (String deviceId) {
        mDeviceId = deviceId;
    }

    public void setExtraValue (Integer extraValue) {
        mExtraValue = extraValue;
    }

    public void setIns (@Nullable String ins) {
        mIns = ins;
    }

    public void setIntensity (Integer intensity) {
        mIntensity = intensity;
    }

    public void setLatitude (@Nullable Double latitude) {
        mLatitude = latitude;
    }

    public void setLongitude (@Nullable Double longitude) {
        mLongitude = longitude;
    }

    public void setPhoto (@Nullable String base64Photo) {
        mBase64Photo = base64Photo;
    }

    public void setType (Integer type) {
        mType = type;
    }
}
