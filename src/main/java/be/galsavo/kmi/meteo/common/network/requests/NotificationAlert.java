/*
 * Alert-notification section of a request: an optional from/to window of HourTime values and an
 * optional list of Notification entries. The lookup methods scan that list in order for an entry
 * whose alert code equals the given one. containsNotificationForCodeId relies on the index scan,
 * and getNotificationForCodeId applies the same match rule.
 */
package be.galsavo.kmi.meteo.common.network.requests;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class NotificationAlert implements Serializable {

    @SerializedName("from")
    @Nullable
    private HourTime mDateTimeFrom;

    @SerializedName("to")
    @Nullable
    private HourTime mDateTimeTo;

    @SerializedName("notifications")
    @Nullable
    private List<Notification> mNotificationList;

    public boolean containsNotificationForCodeId (String alertCodeIdentifier) {
        return getNotificationIndexForCodeId(alertCodeIdentifier) != -1;
    }

    @Nullable
    public HourTime getDateTimeFrom () {
        return mDateTimeFrom;
    }

    @Nullable
    public HourTime getDateTimeTo () {
        return mDateTimeTo;
    }

    @Nullable
    public Notification getNotificationForCodeId (String alertCodeIdentifier) {
        // A null or empty list returns null without scanning; when codes repeat, the first match
        // wins.
        if (mNotificationList != null && !mNotificationList.isEmpty()) {
            for (Notification notification : mNotificationList) {
                // Each entry's code must be non-null because equals is called on it; a null
                // argument matches nothing.
                if (notification.getAlertCodeIdentifier().equals(alertCodeIdentifier)) {
                    return notification;
                }
            }
        }
        return null;
    }

    public int getNotificationIndexForCodeId (String alertCodeIdentifier) {
        // A null list gives -1, the same answer as no match; for codes [A, B, A] and argument A
        // the result is 0.
        if (mNotificationList == null) { return -1; }
        for (int i = 0; i < mNotificationList.size(); i++) {
            Notification notification = mNotificationList.get(i);
            if (notification.getAlertCodeIdentifier().equals(alertCodeIdentifier)) { return i; }
        }
        return -1;

    }

    @Nullable
    public List<Notification> getNotificationList () {
        return mNotificationList;
    }

    public void setDateTimeFrom (@Nullable HourTime dateTimeFrom) {
        mDateTimeFrom = dateTimeFrom;
    }

    public void setDateTimeTo (@Nullable HourTime dateTimeTo) {
        mDateTimeTo = dateTimeTo;
    }

    public void setNotificationList (@Nullable List<Notification> notificationList) {
        mNotificationList = notificationList;
    }

    @Override
    public String toString () {
        return ReflectionToStringBuilder.toString(this);
    }
}
