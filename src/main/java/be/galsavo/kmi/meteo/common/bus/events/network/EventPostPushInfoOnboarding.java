/*
 * Immutable holder of one city id string, fixed at construction and read by getCityId.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

public class EventPostPushInfoOnboarding {

    private final String mCityId;

    public EventPostPushInfoOnboarding(String cityId) {
        this.mCityId = cityId;
    }

    public String getCityId() {
        return mCityId;
    }
}
