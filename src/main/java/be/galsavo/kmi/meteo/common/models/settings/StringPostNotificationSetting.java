/*
 * A notification setting whose payload is a string, serialized by Gson under "stringValue"; the id
 * goes into mId, inherited from PostNotificationSetting.
 */
package be.galsavo.kmi.meteo.common.models.settings;

import com.google.gson.annotations.SerializedName;

public class StringPostNotificationSetting extends PostNotificationSetting {

    @SerializedName("stringValue")
    private String mStringValue;

    public StringPostNotificationSetting(String id, String stringValue) {
        mId = id;
        mStringValue = stringValue;
    }
}
