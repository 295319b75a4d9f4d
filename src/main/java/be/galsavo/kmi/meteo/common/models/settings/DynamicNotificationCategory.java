/*
 * Holds one notification category as Gson reads it: an id, a label in four languages, and the
 * setting fields listed under the JSON key "fields".
 */
package be.galsavo.kmi.meteo.common.models.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DynamicNotificationCategory implements Serializable {

	@SerializedName("id")
	private String mId;
	@SerializedName("name")
	private NotificationLanguageLabels mName;
	@SerializedName("fields")
	private List<DynamicNotificationCategoryItem> mItems;

	public String getId() {
		return mId;
	}

	public List<DynamicNotificationCategoryItem> getItems() {
		return mItems;
	}

	public NotificationLanguageLabels getName() {
		return mName;
	}
}
