/*
 * Holds the old and new device ids given to the constructor; @NonNull there is only an annotation
 * hint, and nothing checks the values at runtime.
 */
package be.galsavo.kmi.meteo.common.models.deviceid;

import androidx.annotation.NonNull;

public class UpdateDeviceIdRequest {

    private String oldDeviceId;

    private String newDeviceId;

    public UpdateDeviceIdRequest(@NonNull String oldDeviceId, @NonNull String newDeviceId) {
        this.oldDeviceId = oldDeviceId;
        this.newDeviceId = newDeviceId;
    }

    public String getNewDeviceId() {
        return newDeviceId;
    }

    public String getOldDeviceId() {
        return oldDeviceId;
    }
}
