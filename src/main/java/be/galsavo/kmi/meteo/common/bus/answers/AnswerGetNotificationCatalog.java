/*
 * Holds a possibly null list of NotificationSettings together with an isRemote flag; both are set
 * only in the constructor and exposed through getters, with the list returned as the same
 * reference it was given.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.settings.NotificationSettings;

import java.util.List;

public class AnswerGetNotificationCatalog {
    @Nullable
    private List<NotificationSettings> mNotificationCatalogueList;
    private final boolean mIsRemote;

    public AnswerGetNotificationCatalog(@Nullable List<NotificationSettings> notificationCatalogueList, boolean isRemote) {
        mNotificationCatalogueList = notificationCatalogueList;
        mIsRemote = isRemote;
    }

    @Nullable
    public List<NotificationSettings> getNotificationCatalogueList() {
        return mNotificationCatalogueList;
    }

    public boolean isRemote() {
        return mIsRemote;
    }
}
