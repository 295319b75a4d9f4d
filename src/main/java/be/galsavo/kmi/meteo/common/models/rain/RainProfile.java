/*
 * Describes a rain radar animation as read by Gson. It holds the sequence of Rain frames, two
 * threshold lists, the radar colours, animation speed and type, and a location overlay image with
 * its X and Y ratios. It also carries city, country, unit and hint texts. The overlay address and
 * the frame interval are worked out on read from the stored values, and the overlay address also
 * depends on the current theme.
 */
package be.galsavo.kmi.meteo.common.models.rain;

import android.graphics.Color;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.LocalisedText;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class RainProfile implements Serializable{

	@SerializedName("fullThreshold")
	private List<Threshold> mFullThreshold;
	@SerializedName("radarColorRGBA")
	private List<RainColor> mRadarColorList;
	@SerializedName("speed")
	private double mAnimationSpeedInSeconds;
	@SerializedName("threshold")
	private List<Threshold> mThresholdList;
	@SerializedName("type")
	private String mAnimationType;
	/**
	 * Base address of the overlay image; getLocalisationLayerImageUrl adds the theme parameter to
	 * it.
	 */
	@Nullable
	@SerializedName("localisationLayer")
	private String mLocalisationLayerImageUrl;
	@SerializedName("localisationLayerRatioX")
	private double mLocalisationLayerRatioX;
	@SerializedName("localisationLayerRatioY")
	private double mLocalisationLayerRatioY;
	@SerializedName("rainProfileCityName")
	private String mCityName;
	@SerializedName("country")
	private String mCountry;
	@SerializedName("unit")
	private LocalisedText mUnit;
	@SerializedName("sequenceHint")
	private LocalisedText mRainText;
	/**
	 * Frames of the animation in the order the JSON array lists them; null when the key is absent.
	 */
	@SerializedName("sequence")
	private List<Rain> mRainList;

	public double getAnimationSpeedInSeconds() {

		return mAnimationSpeedInSeconds;
	}

	public String getAnimationType() {
		return mAnimationType;
	}

	public String getCityName() {
		return mCityName;
	}

	public String getCountry() {
		return mCountry;
	}

	public List<Threshold> getFullThreshold() {
		return mFullThreshold;
	}

	/**
	 * Adds "&th=n" when ThemeManager's theme resolves to NIGHT and "&th=d" for any other theme,
	 * joined with "&" whatever the stored address already contains. A null or empty address is
	 * returned as it is.
	 */
	@Nullable
	public String getLocalisationLayerImageUrl() {
		if (mLocalisationLayerImageUrl != null && !mLocalisationLayerImageUrl.isEmpty()) {
			final boolean isNightMode = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;
			return mLocalisationLayerImageUrl + (isNightMode ? "&th=n" : "&th=d");
		} else {
			return mLocalisationLayerImageUrl;
		}
	}

	public double getLocalisationLayerRatioX() {
		return mLocalisationLayerRatioX;
	}

	public double getLocalisationLayerRatioY() {
		return mLocalisationLayerRatioY;
	}

	public List<RainColor> getRadarColorList() {
		return mRadarColorList;
	}

	@Nullable
	public List<Rain> getRainList() {
		return mRainList;
	}

	@Nullable
	public LocalisedText getRainText() {
		return mRainText;
	}

	@Nullable
	public List<Threshold> getThresholdList() {
		return mThresholdList;
	}

	/**
	 * Maps the animation type to a frame step in minutes. Exactly "10min" gives 10 and any other
	 * value gives 5; the match is case-sensitive, so "10MIN" also gives 5.
	 */
	public int getTypeAsInterval(){
		if(mAnimationType.equals("10min")){
			return 10;
		}
		return 5;
	}

	public LocalisedText getmUnit() {
		return mUnit;
	}

	public void setAnimationSpeedInSeconds(double aAnimationSpeedInSeconds) {
		mAnimationSpeedInSeconds = aAnimationSpeedInSeconds;
	}

	public void setAnimationType(String aAnimationType) {
		mAnimationType = aAnimationType;
	}

	public void setCityName(String aCityName) {
		mCityName = aCityName;
	}

	public void setFullThreshold(List<Threshold> aFullThreshold) {
		mFullThreshold = aFullThreshold;
	}

	public void setRadarColorList(List<RainColor> aRadarColorList) {
		mRadarColorList = aRadarColorList;
	}

	public void setRainList(List<Rain> rainList) {
		mRainList = rainList;
	}

	public void setThresholdList(List<Threshold> aThresholdList) {
		mThresholdList = aThresholdList;
	}

	public void setmUnit(LocalisedText aUnit) {
		mUnit = aUnit;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}

	/**
	 * Wraps one colour held as hex digits without the leading "#".
	 */
	public static class RainColor implements Serializable {

		private String mColorString;

		public RainColor(String colorString) {
			mColorString = colorString;
		}

		/**
		 * Prepends "#" before calling Color.parseColor, so "FF0000" parses as opaque red. Text
		 * that parseColor cannot read makes it throw IllegalArgumentException.
		 */
		public int getColor() {
			return Color.parseColor("#" + mColorString);
		}

		public String getColorString() {
			return mColorString;
		}

		@Override
		public String toString() {
			return ReflectionToStringBuilder.toString(this);
		}
	}

}
