/*
 * SVG module whose payload is a localised image URL plus a ratio number. Gson fills the fields
 * from JSON. Parcelling goes through the ForecastSvgModuleParcelablePlease helper, which writes
 * type and data in that order.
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
public class ForecastSvgModule extends ForecastModule<ForecastSvgModule.Data> {

    @SerializedName("data")
    @Nullable
    Data data;

    @Override
    public boolean isValid() {
        // Checks only the payload, not the url inside it.
        return data != null;
    }


    public static class Data implements Serializable {
        @SerializedName("url")
        LocalisedText url;

        /**
         * Primitive, so it is 0.0 when the JSON omits "ratio". Gson can fill it even though it is
         * private.
         */
        @SerializedName("ratio")
        private double mRatio;

        public double getRatio() {
            return mRatio;
        }

        /**
         * Expects url to be non-null, because it is dereferenced directly. Picks the variant that
         * LocalisedText chooses for the app.
         */
        public String getSvgUrl() {
            return url.getAppLocalisedText();
        }
    }


    @Override
    @Nullable
    public Data getData() {
        return data;
    }

    public static final Parcelable.Creator<ForecastSvgModule> CREATOR = new Parcelable.Creator<ForecastSvgModule>() {
        public ForecastSvgModule createFromParcel(Parcel source) {
            // The helper fills the type first and the data second.
            ForecastSvgModule target = new ForecastSvgModule();
            ForecastSvgModuleParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public ForecastSvgModule[] newArray(int size) {
            return new ForecastSvgModule[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ForecastSvgModuleParcelablePlease.writeToParcel(this, dest, flags);
    }
}
