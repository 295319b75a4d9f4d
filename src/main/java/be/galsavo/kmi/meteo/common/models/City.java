/*
 * Models a city with a name and an id that can be passed between Android components as a Parcel or
 * stored through Java serialization. Parcel writing and reading go through CityParcelablePlease,
 * and equality depends on the id alone.
 */
package be.galsavo.kmi.meteo.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@ParcelablePlease
public class City implements Parcelable, Serializable {

    /**
     * The value computed before hashCode was added, so that saved city files still load.
     */
    private static final long serialVersionUID = -2802402577960206977L;

    /**
     * Rebuilds a City by creating an empty instance and filling its fields from the parcel in the
     * order writeToParcel used.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            City city = new City();
            CityParcelablePlease.readFromParcel(city, in);
            return city;
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @SerializedName("name")
    protected String name;

    @SerializedName("id")
    protected String id;

    /**
     * Needed by CREATOR, which fills the fields after construction.
     */
    public City() {
        // no implementation
    }

    public City(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Compares only ids, so City("A", "1") equals City("B", "1"), and two cities with null ids are
     * equal whatever their names.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof City)) return false;
        City city = (City) o;
        return id != null ? id.equals(city.id) : city.id == null;
    }

    /**
     * Matches equals by hashing only the id and giving 0 for a null id, so equal cities always
     * land in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return name;
    }

    public void setId(String pId) {
        id = pId;
    }

    public void setName(String pName) {
        name = pName;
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
        CityParcelablePlease.writeToParcel(this, dest, flags);
    }
}
