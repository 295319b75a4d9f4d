/*
 * Carries one device id string, set in the constructor and read back through getDeviceId.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

public class EventDeleteAccount {
    private String deviceId;

    public EventDeleteAccount(String deviceId){
        this.deviceId = deviceId;
    }
    public String getDeviceId(){
        return deviceId;
    }
}
