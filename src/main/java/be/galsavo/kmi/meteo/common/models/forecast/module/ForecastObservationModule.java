/*
 * Observation module holding an optional payload with a localised title and a count. Gson fills
 * type and data from JSON. Android parcelling goes through CREATOR and writeToParcel, which hand
 * every field to the ForecastObservationModuleParcelablePlease helper.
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
public class ForecastObservationModule extends ForecastModule<ForecastObservationModule.Data> {

    @SerializedName("data")
    @Nullable
    Data data;

    @Override
    public boolean isValid() {
        // Only the presence of the payload is checked, so a Data whose title and count are both
        // null still counts as valid.
        return data != null;
    }

    /**
     * Serializable because the parcel helper writes the whole payload with writeSerializable, so
     * LocalisedText must be serializable too.
     */
    public static class Data implements Serializable {

        @SerializedName("title")
        LocalisedText title;

        @SerializedName("count")
        Integer count;

        public Integer getCount() {
            return count;
        }

        public LocalisedText getTitle() {
            return title;
        }
    }


    @Override
    @Nullable
    public Data getData() {
        return data;
    }

    public static final Parcelable.Creator<ForecastObservationModule> CREATOR = new Parcelable.Creator<ForecastObservationModule>() {
        public ForecastObservationModule createFromParcel(Parcel source) {
            // Builds an empty instance first, then lets the helper fill type and data in the same
            // order writeToParcel used.
            ForecastObservationModule target = new ForecastObservationModule();
            ForecastObservationModuleParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public ForecastObservationModule[] newArray(int size) {
            return new ForecastObservationModule[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writing is delegated so that the field order stays defined in one place, shared with
     * createFromParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ForecastObservationModuleParcelablePlease.writeToParcel(this, dest, flags);
    }
}
