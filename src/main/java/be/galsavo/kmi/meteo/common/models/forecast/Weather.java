/*
 * Aggregates one location's weather payload: observation, optional forecast, place names, a rain
 * profile, today's observation count and a list of forecast modules, all filled by Gson from the
 * short JSON keys. The same object travels between Android components as a Parcelable, with the
 * field-by-field work handed to WeatherParcelablePlease, which is why the fields are
 * package-private rather than private. It also implements Serializable and builds toString by
 * reflection.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastModule;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile;

import com.google.gson.annotations.SerializedName;
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.joda.time.DateTime;

@ParcelablePlease
public class Weather implements Serializable, Parcelable {

    @SerializedName("obs")
    Observation observation;

    @SerializedName("for")
    @Nullable Forecast forecast;

    @SerializedName("cityName")
    String cityName;

    @SerializedName("country")
    String country;

    @SerializedName("animation")
    RainProfile rainProfile;
    /**
     * Boxed so an absent count stays null rather than 0; the parcel code writes a flag byte to
     * keep that difference.
     */
    @SerializedName("todayObsCount")
    Integer todayObsCount;
    @SerializedName("module")
    List<ForecastModule> forecastModules;

    DateTime creationDateTime;

    public String getCityName() {
        return cityName;
    }

    public String getCountry() {
        return country;
    }

    public DateTime getCreationDateTime() {
        return creationDateTime;
    }

    @Nullable
    public Forecast getForecast() {
        return forecast;
    }

    /**
     * Builds a fresh list on every call, dropping null entries and any module whose isValid
     * returns false; a null or empty source gives an empty list, never null. Example: a stored
     * list of valid A, null and invalid B returns just A.
     */
    public List<ForecastModule<?>> getForecastModules() {
        List<ForecastModule<?>> list = new ArrayList<>();
        if (forecastModules != null) {
            for (ForecastModule module : forecastModules) {
                if (module != null && module.isValid()) {
                    list.add(module);
                }
            }
        }
        return list;
    }

    public Observation getObservation() {
        return observation;
    }

    public RainProfile getRainProfile() {
        return rainProfile;
    }

    public Integer getTodayObsCount() {
        return todayObsCount;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreationDateTime(DateTime creationDateTime) {
        this.creationDateTime = creationDateTime;
    }

    public void setForecast(@Nullable Forecast forecast) {
        this.forecast = forecast;
    }

    public void setObservation(Observation observation) {
        this.observation = observation;
    }

    public void setTodayObsCount(Integer todayObsCount) {
        this.todayObsCount = todayObsCount;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

    public static final Creator<Weather> CREATOR = new Creator<Weather>() {
        @Override
        public Weather createFromParcel(Parcel in) {
            // Starts from the no-argument constructor and lets the helper fill every field in the
            // order it was written.
            Weather model = new Weather();
            WeatherParcelablePlease.readFromParcel(model, in);
            return model;
        }

        @Override
        public Weather[] newArray(int size) {
            return new Weather[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        WeatherParcelablePlease.writeToParcel(this, dest, flags);
    }
}
