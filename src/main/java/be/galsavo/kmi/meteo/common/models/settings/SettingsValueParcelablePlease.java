/*
 * Writes and reads the two value fields in a fixed order: the level as an int, then the name as a
 * Serializable. Both directions must keep that order in step.
 */
package be.galsavo.kmi.meteo.common.models.settings;

import android.os.Parcel;

import be.galsavo.kmi.meteo.common.models.LocalisedText;

public class SettingsValueParcelablePlease {

    public static void readFromParcel(SettingsValue target, Parcel in) {
        target.level = in.readInt();
        target.valueName = (LocalisedText) in.readSerializable();
    }

    public static void writeToParcel(SettingsValue target, Parcel dest, int flags) {
        dest.writeInt(target.level);
        dest.writeSerializable(target.valueName);
    }
}
