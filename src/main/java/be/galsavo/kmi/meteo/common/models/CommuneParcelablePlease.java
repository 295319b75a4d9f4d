/*
 * Writes a Commune's ins as a string and its names as a Serializable, then reads them back in that
 * same order.
 */
package be.galsavo.kmi.meteo.common.models;

import android.os.Parcel;

public class CommuneParcelablePlease {

    public static void readFromParcel(Commune commune, Parcel source) {
        commune.ins = source.readString();
        commune.names = (LocalisedText) source.readSerializable();
    }

    public static void writeToParcel(Commune commune, Parcel dest, int flags) {
        dest.writeString(commune.ins);
        dest.writeSerializable(commune.names);
    }
}
