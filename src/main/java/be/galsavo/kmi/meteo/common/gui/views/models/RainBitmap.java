/*
 * Holds an optional image URL paired with the date and time it belongs to; both are set once in
 * the constructor and only read afterwards.
 */
package be.galsavo.kmi.meteo.common.gui.views.models;

import androidx.annotation.Nullable;

import org.joda.time.DateTime;

public class RainBitmap {

    @Nullable
    private String mUrl;
    private DateTime mDateTime;

    public RainBitmap(@Nullable String url, DateTime dateTime) {
        this.mUrl = url;
        this.mDateTime = dateTime;
    }

    public DateTime getDateTime() {
        return mDateTime;
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }
}
