/*
 * Models a province with an id and localised names, usable as an Area and passable through Parcels
 * or Java serialization. Parcel work goes through ProvinceParcelablePlease.
 */
package be.galsavo.kmi.meteo.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@ParcelablePlease
public class Province extends Area implements Parcelable, Serializable {

    /**
     * Creates an empty Province through the implicit no-argument constructor, then fills id and
     * names from the parcel in the order they were written.
     */
    public static final Creator<Province> CREATOR = new Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel source) {
            Province province = new Province();
            ProvinceParcelablePlease.readFromParcel(province, source);
            return province;
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
        }
    };

    /**
     * Also serves as getId in the Area contract; with no setter, it gets its value only from JSON
     * or a parcel.
     */
    @SerializedName("id")
    protected String id;

    @SerializedName("names")
    protected LocalisedText names;

    @Override
    public String getId() {
        return id;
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
        ProvinceParcelablePlease.writeToParcel(this, dest, flags);
    }
}
