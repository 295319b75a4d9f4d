/*
 * Immutable holder that pairs a settings Switch with the category id and
 * DynamicNotificationCategoryItem it was built for; all three are set once in the constructor and
 * only read back through the getters.
 */
package be.galsavo.kmi.meteo.models;

import android.widget.Switch;

import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCategoryItem;

public class NotificationItemData {
    private final Switch mView;
    private final DynamicNotificationCategoryItem mItem;
    private final String mCategoryId;

    public NotificationItemData(Switch view, String categoryId, DynamicNotificationCategoryItem item) {
        mView = view;
        mCategoryId = categoryId;
        mItem = item;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public DynamicNotificationCategoryItem getItem() {
        return mItem;
    }

    public Switch getSwitch() {
        return mView;
    }
}
