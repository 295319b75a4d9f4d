/*
 * UV module whose payload is a localised title, a localised level and a numeric level value. Gson
 * fills the fields from JSON. Parcelling goes through the ForecastUvModuleParcelablePlease helper,
 * which writes type and data in that order.
 */
package be.galsavo.kmi.meteo.common.models.forecast.module;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.LocalisedText;

import com.google.gson.annotations.SerializedName;
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.io.Serializable;

@ParcelablePlease
public class ForecastUvModule extends ForecastModule<ForecastUvModule.Data> {

    @SerializedName("data")
    @Nullable
    Data data;

    @Override
    public boolean isValid() {
        return data != null;
    }


    public static class Data implements Serializable {
        @SerializedName("title")
        LocalisedText title;

        @SerializedName("levelValue")
        Float levelValue;

        @SerializedName("level")
        LocalisedText level;

        public LocalisedText getLevel() {
            return level;
        }

        /**
         * A fixed upper bound that does not depend on the data. A levelValue of 5 against this
         * bound gives a fraction of 5 / 10 = 0.5.
         */
        public Float getMaxValue() {
            return 10f;
        }

        public LocalisedText getTitle() {
            return title;
        }

        /**
         * Returns the raw levelValue without clamping it, so values above getMaxValue pass through
         * unchanged.
         */
        public Float getValue() {
            return levelValue;
        }
    }

    @Override
    @Nullable
    public Data getData() {
        return data;
    }


    public static final Parcelable.Creator<ForecastUvModule> CREATOR = new Parcelable.Creator<ForecastUvModule>() {
        public ForecastUvModule createFromParcel(Parcel source) {
            // The helper restores the type first and the payload second, the same order the writer
            // used.
            ForecastUvModule target = new ForecastUvModule();
            ForecastUvModuleParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public ForecastUvModule[] newArray(int size) {
            return new ForecastUvModule[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ForecastUvModuleParcelablePlease.writeToParcel(this, dest, flags);
    }
}
