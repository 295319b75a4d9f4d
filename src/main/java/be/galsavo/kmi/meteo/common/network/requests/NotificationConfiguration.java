/*
 * Top-level body of the notification settings request: device id, os identifier and user language,
 * plus optional alert and daily sections under alert_notification and daily_notification.
 */
package be.galsavo.kmi.meteo.common.network.requests;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class NotificationConfiguration implements Serializable {

    /**
     * When this is null and the Gson instance keeps its default of not serializing nulls, the
     * alert_notification key is left out of the JSON.
     */
    @SerializedName("alert_notification")
    @Nullable
    private NotificationAlert mNotificationAlert;

    @SerializedName("os")
    private String mOsIdentifier;

    @SerializedName("device_id")
    private String mDeviceId;

    @SerializedName("user_language")
    private String mUserLangCode;

    /**
     * Follows the same rule as the alert section: a null daily section drops the
     * daily_notification key under Gson's defaults.
     */
    @SerializedName("daily_notification")
    @Nullable
    private NotificationDaily mNotificationDaily;

    public String getDeviceId () {
        return mDeviceId;
    }

    @Nullable
    public NotificationAlert getNotificationAlert () {
        return mNotificationAlert;
    }

    @Nullable
    public NotificationDaily getNotificationDaily () {
        return mNotificationDaily;
    }

    public String getOsIdentifier () {
        return mOsIdentifier;
    }

    public String getUserLangCode () {
        return mUserLangCode;
    }

    public void setDeviceId (String deviceId) {

        mDeviceId = deviceId;
    }

    public void setNotificationAlert (@Nullable NotificationAlert notificationAlert) {
        mNotificationAlert = notificationAlert;
    }

    public void setNotificationDaily (@Nullable NotificationDaily notificationDaily) {
        mNotificationDaily = notificationDaily;
    }

    public void setOsIdentifier (String osIdentifier) {
        mOsIdentifier = osIdentifier;
    }

    public void setUserLangCode (String userLangCode) {
        mUserLangCode = userLangCode;
    }

    @Override
    public String toString () {
        // Reflection prints every field, and the nested sections print through their own
        // reflective toString.
        return ReflectionToStringBuilder.toString(this);
    }
}
