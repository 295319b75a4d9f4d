/*
 * Holds a city id, an overlay URL, a list of Rain frames and an animation speed in milliseconds
 * for a rain profile animation. Unlike the other fields, the overlay URL can be replaced after
 * construction.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import be.galsavo.kmi.meteo.common.models.rain.Rain;

import java.util.List;

public class EventGetRadarRainProfilePictures {
    private String mOverlayImageUrl;
    private String mCityId;
    /**
     * The list reference passed in is kept as is; no copy is made.
     */
    private List<Rain> mImagesUrls;
    private int mAnimationSpeedInMillis;

    /**
     * The parameter order is city id, then overlay URL, which differs from the field declaration
     * order.
     */
    public EventGetRadarRainProfilePictures(String cityId, String overlayUrl, List<Rain> imagesUrls, int animationSpeedInMillis) {
        this.mCityId = cityId;
        this.mImagesUrls = imagesUrls;
        this.mAnimationSpeedInMillis = animationSpeedInMillis;
        this.mOverlayImageUrl = overlayUrl;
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

    /**
     * This is the only setter, so getOverlayImageUrl returns whatever value was set last.
     */
    public void setOverlayImageUrl(String overlayImageUrl) {
        mOverlayImageUrl = overlayImageUrl;
    }
}
