/*
 * Bundles four strings for a device link: device id, display name, email and auth type. All are
 * stored as given, with no validation and no setters.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

public class EventPostLinkedDevice {

    private String deviceId;
    private String displayName;
    private String email;
    private String authType;

    /**
     * All four parameters are Strings, so swapping two still compiles but stores them under the
     * wrong getters.
     */
    public EventPostLinkedDevice(String deviceId, String displayName, String email, String authType){
        this.deviceId = deviceId;
        this.displayName = displayName;
        this.email = email;
        this.authType = authType;
    }

    public String getAuthType() {
        return authType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

}
