/*
 * Carries a single new device id, set in the constructor under a @NonNull hint that is not
 * checked, and read by getNewDeviceId.
 */
package be.galsavo.kmi.meteo.common.models.deviceid;

import androidx.annotation.NonNull;

public class UpdatedDeviceIdResponse {

    private String newDeviceId;

    public UpdatedDeviceIdResponse(@NonNull String newDeviceId) {
        this.newDeviceId = newDeviceId;
    }

    public String getNewDeviceId() {
        return newDeviceId;
    }
}
