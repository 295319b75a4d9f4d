/*
 * Represents one step of a rain colour scale as Gson reads it: a colour, an optional position, an
 * optional threshold value and a localised label. RainProfile holds two lists of these, under the
 * "fullThreshold" and "threshold" keys.
 */
package be.galsavo.kmi.meteo.common.models.rain;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.LocalisedText;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile.RainColor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class Threshold implements Serializable{

	/**
	 * Reuses RainProfile.RainColor, so getColorRgb().getColor() yields a parsed Android colour
	 * int.
	 */
	@SerializedName("colorRGB")
	private RainColor mColorRgb;
	/**
	 * Boxed so that a missing JSON key stays null instead of becoming 0; the threshold value below
	 * works the same way.
	 */
	@SerializedName("position")
	@Nullable
	private Double mPosition;
	@SerializedName("thresholdValue")
	@Nullable
	private Double mThresholdValue;
	@SerializedName("text")
	private LocalisedText mLocalisedText;

	public RainColor getColorRgb() {
		return mColorRgb;
	}

	public LocalisedText getLocalisedText() {
		return mLocalisedText;
	}

	@Nullable
	public Double getPosition() {
		return mPosition;
	}

	@Nullable
	public Double getThresholdValue() {
		return mThresholdValue;
	}

	public void setColorRgb(RainColor aColorRgb) {
		mColorRgb = aColorRgb;
	}

	public void setLocalisedText(LocalisedText aLocalisedText) {
		mLocalisedText = aLocalisedText;
	}

	public void setPosition(@Nullable Double position) {
		mPosition = position;
	}

	public void setThresholdValue(@Nullable Double thresholdValue) {
		mThresholdValue = thresholdValue;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}
}
