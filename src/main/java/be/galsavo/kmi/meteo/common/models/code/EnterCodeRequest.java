/*
 * Carries a code and a device id that Gson writes under the JSON keys code and device_id; both
 * stay null until their setters run.
 */
package be.galsavo.kmi.meteo.common.models.code;

import com.google.gson.annotations.SerializedName;

public class EnterCodeRequest {

    @SerializedName("code")
    protected String code;

    @SerializedName("device_id")
    protected String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getmCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
