/*
 * Holds one frame of a rain sequence as Gson maps it from JSON: its time, rainfall in millimetres,
 * an image address and position values, of which the lower and higher positions may be absent.
 * Frames can be duplicated with copy, and the image address is handed out with the current radar
 * style attached.
 */
package be.galsavo.kmi.meteo.common.models.rain;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.managers.ThemeManager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.joda.time.DateTime;

public class Rain implements Serializable {

    @SerializedName("time")
    private DateTime mRainTime;
    @SerializedName("value")
    private double mRainQuantityMillimeter;
    @SerializedName("uri")
    private String mUrl;
    @SerializedName("position")
    private float mPosition;
    @SerializedName("positionLower")
    @Nullable
    private Float mPositionLower;
    @SerializedName("positionHigher")
    @Nullable
    private Float mPositionHigher;

    /**
     * Builds a field-by-field copy from the stored fields. The url is copied without the style
     * parameter that getUrl adds, so a copy never carries it twice. The DateTime and boxed floats
     * are shared, which is harmless since both types are immutable.
     */
    public Rain copy() {
        Rain rain = new Rain();
        rain.setRainTime(mRainTime);
        rain.setRainQuantityMillimeter(mRainQuantityMillimeter);
        rain.setUrl(mUrl);
        rain.setPosition(mPosition);
        rain.setPositionLower(mPositionLower);
        rain.setPositionHigher(mPositionHigher);
        return rain;
    }

    public float getPosition() {
        return mPosition;
    }

    @Nullable
    public Float getPositionHigher() {
        return mPositionHigher;
    }

    @Nullable
    public Float getPositionLower() {
        return mPositionLower;
    }

    public double getRainQuantityMillimeter() {
        return mRainQuantityMillimeter;
    }

    public DateTime getRainTime() {
        return mRainTime;
    }

    /**
     * Adds the id of ThemeManager's current radar style as an "rs" parameter. It joins with "&"
     * when the url already has a query and with "?" otherwise: "x?a=1" becomes "x?a=1&rs=" plus
     * the id, and "x" becomes "x?rs=" plus the id. A null or empty url comes back unchanged.
     */
    public String getUrl() {
        if (mUrl != null && !mUrl.isEmpty()) {
            if (mUrl.contains("?")) {
                return mUrl + "&rs=" + ThemeManager.getInstance().getRadarStyle()
                        .id;
            } else {
                return mUrl + "?rs=" + ThemeManager.getInstance()
                        .getRadarStyle()
                        .id;
            }
        } else {
            return mUrl;
        }
    }

    public void setPosition(float position) {
        mPosition = position;
    }

    public void setPositionHigher(@Nullable Float positionHigher) {
        mPositionHigher = positionHigher;
    }

    public void setPositionLower(@Nullable Float positionLower) {
        mPositionLower = positionLower;
    }

    public void setRainQuantityMillimeter(double rainQuantityMillimeter) {
        mRainQuantityMillimeter = rainQuantityMillimeter;
    }

    public void setRainTime(DateTime rainTime) {
        mRainTime = rainTime;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
