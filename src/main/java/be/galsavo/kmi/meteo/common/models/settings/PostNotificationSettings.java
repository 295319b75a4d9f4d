/*
 * Groups the posted field values of one notification category under that category's id. Gson
 * writes them as "id" and "fields".
 */
package be.galsavo.kmi.meteo.common.models.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostNotificationSettings {

	@SerializedName("id")
	private String mCategoryId;
	@SerializedName("fields")
	private List<PostNotificationSetting> mPostNotificationSettings;

	public PostNotificationSettings(String categoryId, List<PostNotificationSetting> postNotificationSettings) {
		mCategoryId = categoryId;
		mPostNotificationSettings = postNotificationSettings;
	}
}
