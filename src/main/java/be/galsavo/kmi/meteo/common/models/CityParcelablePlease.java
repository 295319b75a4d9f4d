/*
 * Writes a City's id and then its name as parcel strings, and reads them back in that order; if
 * the two methods' orders differ, the fields swap.
 */
package be.galsavo.kmi.meteo.common.models;

import android.os.Parcel;

public class CityParcelablePlease {

    public static void readFromParcel(City city, Parcel pParcel) {
        city.id = pParcel.readString();
        city.name = pParcel.readString();
    }

    public static void writeToParcel(City city, Parcel pParcel, int i) {
        pParcel.writeString(city.id);
        pParcel.writeString(city.name);
    }
}
