/*
 * Abstract base that gives each posted setting an id, serialized under "id".
 */
package be.galsavo.kmi.meteo.common.models.settings;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public abstract class PostNotificationSetting {


    @SerializedName("id")
    protected String mId;

}
