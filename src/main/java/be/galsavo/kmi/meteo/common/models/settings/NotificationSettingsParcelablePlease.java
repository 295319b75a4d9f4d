/*
 * Copies NotificationSettings to and from a Parcel field by field. Reading must follow the same
 * order as writing, or later values are read from the wrong place.
 */
package be.galsavo.kmi.meteo.common.models.settings;

import android.os.Parcel;

import be.galsavo.kmi.meteo.common.models.LocalisedText;

import java.util.ArrayList;

public class NotificationSettingsParcelablePlease {
    public static void readFromParcel(NotificationSettings target, Parcel source) {
        target.codeIdentifier = source.readString();
        target.name = (LocalisedText)source.readSerializable();
        // A flag byte of 1 comes before a present list, so a null list comes back null while an
        // empty list comes back as an empty ArrayList.
        if (source.readByte() == 1) {
            target.settingsRegionList = new ArrayList<SettingsRegion>();
            // The element class's loader is passed so readList can rebuild the parcelled items.
            source.readList(target.settingsRegionList, SettingsRegion.class.getClassLoader());
        } else {
            target.settingsRegionList = null;
        }
        if (source.readByte() == 1) {
            target.settingsValueList = new ArrayList<SettingsValue>();
            source.readList(target.settingsValueList, SettingsValue.class.getClassLoader());
        } else {
            target.settingsValueList = null;
        }
    }

    public static void writeToParcel(NotificationSettings source, Parcel target, int flags) {
        target.writeString(source.codeIdentifier);
        target.writeSerializable(source.name);
        target.writeByte((byte) ((source.settingsRegionList != null) ? 1 : 0));
        if (source.settingsRegionList != null) {
            target.writeList(source.settingsRegionList);
        }
        target.writeByte((byte) ((source.settingsValueList != null) ? 1 : 0));
        if (source.settingsValueList != null) {
            target.writeList(source.settingsValueList);
        }
    }
}
