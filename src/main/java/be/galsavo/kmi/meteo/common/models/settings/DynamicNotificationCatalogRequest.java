/*
 * Carries only the device id that is sent when the notification catalog is requested.
 */
package be.galsavo.kmi.meteo.common.models.settings;

public class DynamicNotificationCatalogRequest {

	private String mDeviceId;

	public DynamicNotificationCatalogRequest(String deviceId) {
		mDeviceId = deviceId;
	}

	public String getDeviceId() {
		return mDeviceId;
	}
}
