/*
 * Holds the notification categories for one device together with that device's id.
 */
package be.galsavo.kmi.meteo.common.models.settings;

import java.io.Serializable;
import java.util.List;

public class DynamicNotificationCatalog implements Serializable{

	private List<DynamicNotificationCategory> mCategories;
	private String mDeviceId;

	public DynamicNotificationCatalog(List<DynamicNotificationCategory> categories) {
		mCategories = categories;
	}

	/**
	 * This no-argument form leaves the categories and device id null until the setters run.
	 */
	public DynamicNotificationCatalog() {
	}

	public List<DynamicNotificationCategory> getCategories() {
		return mCategories;
	}

	/**
	 * Turns both null and empty into "", so callers always get a non-null string.
	 */
	public String getDeviceId() {
		if (mDeviceId != null && !mDeviceId.isEmpty()) {
			return mDeviceId;
		} else {
			return "";
		}
	}

	public void setCategories(List<DynamicNotificationCategory> categories) {
		mCategories = categories;
	}

	public void setDeviceId(String deviceId) {
		mDeviceId = deviceId;
	}
}
