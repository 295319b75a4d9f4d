/*
 * Request body for posting notification settings: the per-category field lists plus the operating
 * system, device id and user language. Gson writes them as "notificationSettings", "os",
 * "device_id" and "user_language".
 */
package be.galsavo.kmi.meteo.common.models.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostNotificationSettingsBody {

	@SerializedName("notificationSettings")
	private List<PostNotificationSettings> mNotificationSettings;
	@SerializedName("os")
	private String mOs;
	@SerializedName("device_id")
	private String mDeviceId;
	@SerializedName("user_language")
    private String mUserLanguage;


	public PostNotificationSettingsBody(List<PostNotificationSettings> notificationSettings, String os, String deviceId, String userLanguage) {
		mNotificationSettings = notificationSettings;
		mOs = os;
		mDeviceId = deviceId;
		mUserLanguage = userLanguage;
	}
}
