/*
 * Groups the inputs for a radar forecast animation: a city id, an overlay image URL, a list of
 * Rain frames and the frame speed in milliseconds.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import be.galsavo.kmi.meteo.common.models.rain.Rain;

import java.util.List;

public class EventGetRadarForecastPictures {

    private String mCityId;

    private String mOverlayImageUrl;

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getImagesUrls.
     */
    private List<Rain> mImagesUrls;

    /**
     * Stored without a range check, so zero or negative speeds pass through unchanged.
     */
    private int mAnimationSpeedInMillis;

    public EventGetRadarForecastPictures(String cityId, String overlayImageUrl, List<Rain> imagesUrls, int animationSpeedInMillis) {
        this.mOverlayImageUrl = overlayImageUrl;
        this.mCityId = cityId;
        this.mImagesUrls = imagesUrls;
        this.mAnimationSpeedInMillis = animationSpeedInMillis;
    }

    public int getAnimationSpeedInMillis() {
        return mAnimationSpeedInMillis;
    }

    public String getCityId() {
        return mCityId;
    }

    public List<Rain> getImagesUrls() {
        return mImagesUrls;
    }

    public String getOverlayImageUrl() {
        return mOverlayImageUrl;
    }
}
