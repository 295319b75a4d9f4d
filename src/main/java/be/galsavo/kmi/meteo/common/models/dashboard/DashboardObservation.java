/*
 * Describes one dashboard entry as Gson reads it from the keys id, timestamp, dayNight, photo_url,
 * category and cityName. There are no setters, so fields are filled only by deserialization, and
 * any key missing from the JSON leaves its field null. Java serialization of an instance also
 * walks its DayPeriod, LocalisedText and DateTime fields.
 */
package be.galsavo.kmi.meteo.common.models.dashboard;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.DayPeriod;
import be.galsavo.kmi.meteo.common.models.LocalisedText;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;

public class DashboardObservation implements Serializable {

    @SerializedName("id")
    private String mId;

    @SerializedName("timestamp")
    private DateTime mTimestamp;

    @SerializedName("dayNight")
    private DayPeriod mDayPeriod;

    @SerializedName("photo_url")
    private String mUrl;

    @SerializedName("category")
    private String mCategory;

    @SerializedName("cityName")
    protected LocalisedText cityName;

    public String getCategory() {
        return mCategory;
    }

    public LocalisedText getCityName() {
        return cityName;
    }

    public DayPeriod getDayPeriod() {
        return mDayPeriod;
    }

    public String getId() {
        return mId;
    }

    public DateTime getTimestamp() {
        return mTimestamp;
    }

    /**
     * Null when photo_url is absent, so callers must check it before use.
     */
    @Nullable
    public String getUrl() {
        return mUrl;
    }
}
