/*
 * Copies the two region fields to and from a Parcel: first the code as a string, then the name as
 * a Serializable object. Reading must keep exactly this order, or values land in the wrong fields.
 */
package be.galsavo.kmi.meteo.common.models.settings;

import android.os.Parcel;

import be.galsavo.kmi.meteo.common.models.LocalisedText;

public class SettingsRegionParcelablePlease {

    public static void readFromParcel(SettingsRegion target, Parcel in) {
        target.regionCode = in.readString();
        target.regionName = (LocalisedText) in.readSerializable();
    }

    public static void writeToParcel(SettingsRegion target, Parcel dest, int flags) {
        dest.writeString(target.regionCode);
        dest.writeSerializable(target.regionName);
    }
}
