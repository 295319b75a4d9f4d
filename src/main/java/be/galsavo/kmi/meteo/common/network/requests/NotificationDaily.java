/*
 * Daily-notification section of a request: a city id plus optional evening and morning times,
 * serialized under city_id, evening_time and morning_time.
 */
package be.galsavo.kmi.meteo.common.network.requests;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class NotificationDaily implements Serializable {

    /**
     * A missing city_id leaves this null, and nothing in this class checks it.
     */
    @SerializedName("city_id")
    private String mCityId;

    /**
     * HourTime holds only a time of day; its JSON form comes from whichever adapter the Gson
     * instance registers for HourTime, such as HourTimeAdapter.
     */
    @SerializedName("evening_time")
    @Nullable
    private HourTime mDateTimeEvening;

    @SerializedName("morning_time")
    @Nullable
    private HourTime mDateTimeMorning;

    public String getCityId () {
        return mCityId;
    }

    @Nullable
    public HourTime getDateTimeEvening () {
        return mDateTimeEvening;
    }

    @Nullable
    public HourTime getDateTimeMorning () {
        return mDateTimeMorning;
    }

    public void setCityId (String cityId) {
        mCityId = cityId;
    }

    public void setDateTimeEvening (@Nullable HourTime dateTimeEvening) {
        mDateTimeEvening = dateTimeEvening;
    }

    public void setDateTimeMorning (@Nullable HourTime dateTimeMorning) {
        mDateTimeMorning = dateTimeMorning;
    }

    @Override
    public String toString () {
        return ReflectionToStringBuilder.toString(this);
    }
}
