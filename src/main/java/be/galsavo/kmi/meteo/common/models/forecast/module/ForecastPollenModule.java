/*
 * Pollen module with a localised title and a list of entries, each giving a name, a level and an
 * optional begin and end text. Gson fills the fields from JSON. Parcelling goes through the
 * ForecastPollenModuleParcelablePlease helper, which writes type, title and data in a fixed order.
 * getDateFormatted turns the two period strings into a single display label.
 */
package be.galsavo.kmi.meteo.common.models.forecast.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.LocalisedText;

import com.google.gson.annotations.SerializedName;
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ParcelablePlease
public class ForecastPollenModule extends ForecastModule<List<ForecastPollenModule.Data>> {

    @SerializedName("title")
    LocalisedText title;

    @SerializedName("data")
    @Nullable
    ArrayList<Data> data;

    public LocalisedText getTitle() {
        return title;
    }

    @Override
    public boolean isValid() {
        // Unlike the other modules, an empty list also counts as invalid, so a module with "data":
        // [] is treated like one with no data.
        return data != null && !data.isEmpty();
    }


    public static class Data implements Serializable {
        @SerializedName("name")
        LocalisedText name;

        @SerializedName("begin")
        String begin;

        @SerializedName("end")
        String end;

        @SerializedName("level")
        LocalisedText level;

        public String getBegin() {
            return begin;
        }

        /**
         * Joins whichever ends are present. With begin "A" and end "B" it gives "A - B", with only
         * begin "A" it gives "A", with only end "B" it gives "B", and with neither it gives an
         * empty string. TextUtils.isEmpty treats null and "" alike.
         */
        public String getDateFormatted() {
            if (!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)) {
                return String.format("%s - %s", begin, end);
            } else if (!TextUtils.isEmpty(begin)) {
                return begin;
            } else if (!TextUtils.isEmpty(end)) {
                return end;
            } else {
                return "";
            }
        }

        public String getEnd() {
            return end;
        }

        public LocalisedText getLevel() {
            return level;
        }

        public LocalisedText getName() {
            return name;
        }


    }

    @Override
    @Nullable
    public List<Data> getData() {
        // Returns the stored list itself, so changes a caller makes to it affect this module.
        return data;
    }

    public static final Parcelable.Creator<ForecastPollenModule> CREATOR = new Parcelable.Creator<ForecastPollenModule>() {
        public ForecastPollenModule createFromParcel(Parcel source) {
            // Starts from an empty instance and lets the helper restore type, title and data.
            ForecastPollenModule target = new ForecastPollenModule();
            ForecastPollenModuleParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public ForecastPollenModule[] newArray(int size) {
            return new ForecastPollenModule[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ForecastPollenModuleParcelablePlease.writeToParcel(this, dest, flags);
    }
}
