/*
 * Writes a Province's id as a string and its names as a Serializable, and reads them back in that
 * order, so changing one side alone breaks the other.
 */
package be.galsavo.kmi.meteo.common.models;

import android.os.Parcel;

public class ProvinceParcelablePlease {

    public static void readFromParcel(Province province, Parcel source) {
        province.id = source.readString();
        province.names = (LocalisedText) source.readSerializable();
    }

    public static void writeToParcel(Province province, Parcel dest, int flags) {
        dest.writeString(province.id);
        dest.writeSerializable(province.names);
    }
}
