/*
 * Holds a single device id string, given in the constructor and returned by getDeviceId.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

public class EventGetUnLinkDevice {

    private String deviceId;

    public EventGetUnLinkDevice(String deviceId){
        this.deviceId = deviceId;
    }
    public String getDeviceId(){
        return deviceId;
    }
}
