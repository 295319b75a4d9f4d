/*
 * Holds radar data for one city id: an overlay bitmap URL, a list of RainBitmap objects and an
 * animation speed in milliseconds. The constructor takes cityId, overlayUrl, bitmaps, speed, an
 * order that differs from the field order.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.gui.views.models.RainBitmap;

import java.util.List;

public class AnswerGetRadarPictures {

    private final String mOverlayBitmapUrl;
    private final List<RainBitmap> mBitmapList;
    private String mCityId;
    private int mAnimationSpeedInMillis;

    /**
     * Arguments are stored without checks, so null lists and zero or negative speeds pass through
     * unchanged.
     */
    public AnswerGetRadarPictures(final String cityId, final String overlayUrl, final List<RainBitmap> bitmaps, final int animationSpeedInMillis) {
        mOverlayBitmapUrl = overlayUrl;
        mBitmapList = bitmaps;
        mCityId = cityId;
        mAnimationSpeedInMillis = animationSpeedInMillis;
    }

    public int getAnimationSpeedInMillis() {
        return mAnimationSpeedInMillis;
    }

    @Nullable
    public List<RainBitmap> getBitmapList() {
        return mBitmapList;
    }

    public String getCityId() {
        return mCityId;
    }

    public String getOverlayBitmapUrl() {
        return mOverlayBitmapUrl;
    }
}
