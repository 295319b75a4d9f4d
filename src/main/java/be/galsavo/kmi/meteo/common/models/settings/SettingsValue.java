/*
 * A setting value read from JSON by Gson that pairs an integer "level" with a localized "name",
 * and can be passed as a Parcelable or through Java serialization. The parcel layout is set by
 * SettingsValueParcelablePlease, which both writeToParcel and CREATOR use.
 */
package be.galsavo.kmi.meteo.common.models.settings;

import android.os.Parcel;
import android.os.Parcelable;

import be.galsavo.kmi.meteo.common.models.LocalisedText;

import com.google.gson.annotations.SerializedName;
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@ParcelablePlease
public class SettingsValue implements Serializable, Parcelable {

    /**
     * A primitive int, so a JSON object without "level" leaves it at 0.
     */
    @SerializedName("level") protected int level;
    @SerializedName("name") protected LocalisedText valueName;

    public int getLevelCode() {
        return level;
    }

    public LocalisedText getValueLocalisedText() {
        return valueName;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SettingsValueParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Creates an empty instance and has the helper read the level and then the name, matching the
     * write order.
     */
    public static final Creator<SettingsValue> CREATOR = new Creator<SettingsValue>() {
        public SettingsValue createFromParcel(Parcel source) {
            SettingsValue target = new SettingsValue();
            SettingsValueParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public SettingsValue[] newArray(int size) {
            return new SettingsValue[size];
        }
    };
}
