/*
 * Models a commune identified by its ins code with localised names, usable as an Area and passable
 * through Parcels or Java serialization. Parcel work goes through CommuneParcelablePlease.
 */
package be.galsavo.kmi.meteo.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@ParcelablePlease
public class Commune extends Area implements Parcelable, Serializable {

    /**
     * Creates an empty Commune through the implicit no-argument constructor, then fills it from
     * the parcel.
     */
    public static final Creator<Commune> CREATOR = new Creator<Commune>() {
        @Override
        public Commune createFromParcel(Parcel source) {
            Commune commune = new Commune();
            CommuneParcelablePlease.readFromParcel(commune, source);
            return commune;
        }

        @Override
        public Commune[] newArray(int size) {
            return new Commune[size];
        }
    };

    @SerializedName("ins")
    protected String ins;

    @SerializedName("names")
    protected LocalisedText names;

    /**
     * Returns the same object as getName, since both expose the names field.
     */
    public LocalisedText getCommuneName() {
        return names;
    }

    /**
     * A commune's Area id is its ins code, the same value getIns returns.
     */
    @Override
    public String getId() {
        return ins;
    }

    public String getIns() {
        return ins;
    }

    @Override
    public LocalisedText getName() {
        return names;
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
        CommuneParcelablePlease.writeToParcel(this, dest, flags);
    }
}
