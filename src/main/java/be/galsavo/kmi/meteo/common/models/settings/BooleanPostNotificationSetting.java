/*
 * Carries one toggle setting for posting: the inherited id plus a boolean that Gson writes under
 * "booleanValue".
 */
package be.galsavo.kmi.meteo.common.models.settings;

import com.google.gson.annotations.SerializedName;

public class BooleanPostNotificationSetting extends PostNotificationSetting{

	@SerializedName("booleanValue")
	private boolean mBooleanValue;

	public BooleanPostNotificationSetting(String id, boolean booleanValue) {
		mId = id;
		mBooleanValue = booleanValue;
	}
}
