/*
 * Carries one numeric setting for posting: the inherited id plus a long that Gson writes under
 * "numberValue".
 */
package be.galsavo.kmi.meteo.common.models.settings;

import com.google.gson.annotations.SerializedName;

public class NumberPostNotificationSetting extends PostNotificationSetting{

	@SerializedName("numberValue")
	private long mNumberValue;

	public NumberPostNotificationSetting(String id, long numberValue) {
		mId = id;
		mNumberValue = numberValue;
	}

}
