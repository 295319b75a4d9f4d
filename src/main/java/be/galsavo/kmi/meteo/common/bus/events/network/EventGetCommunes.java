/*
 * Holds a single province id string given at construction and returned by getProvinceId.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

public class EventGetCommunes {

    private String mProvinceId;

    public EventGetCommunes(String provinceId) {
        this.mProvinceId = provinceId;
    }

    public String getProvinceId() {
        return mProvinceId;
    }
}
