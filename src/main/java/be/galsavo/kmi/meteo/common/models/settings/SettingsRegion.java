/*
 * A region entry read from JSON by Gson under the keys "code" and "name", which can also be passed
 * between Android components as a Parcelable or stored through Java serialization. Parceling goes
 * through SettingsRegionParcelablePlease in both directions, so the field order there defines the
 * parcel layout.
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
public class SettingsRegion implements Serializable, Parcelable {

    @SerializedName("code") protected String regionCode;
    @SerializedName("name") protected LocalisedText regionName;

    public String getRegionCodeId() {
        return regionCode;
    }

    public LocalisedText getRegionName() {
        return regionName;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SettingsRegionParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Rebuilds an instance through the implicit no-argument constructor, then lets the helper fill
     * both fields in the order writeToParcel wrote them.
     */
    public static final Creator<SettingsRegion> CREATOR = new Creator<SettingsRegion>() {
        public SettingsRegion createFromParcel(Parcel source) {
            SettingsRegion target = new SettingsRegion();
            SettingsRegionParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public SettingsRegion[] newArray(int size) {
            return new SettingsRegion[size];
        }
    };
}
