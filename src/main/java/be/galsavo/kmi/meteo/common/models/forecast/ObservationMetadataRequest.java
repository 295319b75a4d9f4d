/*
 * Carries a device identifier as the single value of an observation metadata request.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

public class ObservationMetadataRequest {

    private String deviceId;

    public ObservationMetadataRequest(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
