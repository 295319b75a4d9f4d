/*
 * Holds a choice code with its names in Dutch, French, German and English. It picks the name to
 * show by walking the user's prioritised locales.
 */
package be.galsavo.kmi.meteo.common.models.settings;

import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class CodedNotificationLanguageLabels implements Serializable {

	@SerializedName("code")
	private String mCode;
	@SerializedName("nl")
	private String mDutchName;
	@SerializedName("fr")
	private String mFrenchName;
	@SerializedName("de")
	private String mGermanName;
	@SerializedName("en")
	private String mEnglishName;

	/**
	 * Any language other than nl, fr or de falls back to the English name, which may itself be
	 * null.
	 */
	private String getStringWithLocale(Locale locale) {
		switch (locale.getLanguage()) {
			case "nl":
				return getDutchName();
			case "fr":
				return getFrenchName();
			case "de":
				return getGermanName();
			case "en":
			default:
				return getEnglishName();
		}
	}

	public String getCode() {
		return mCode;
	}

	public String getDutchName() {
		return mDutchName;
	}

	public String getEnglishName() {
		return mEnglishName;
	}

	public String getFrenchName() {
		return mFrenchName;
	}

	public String getGermanName() {
		return mGermanName;
	}

	/**
	 * Returns the first non-null name in locale priority order. With locales [fr, en] and no
	 * French name, the English name wins. An empty locale list or all-null names gives "", never
	 * null.
	 */
	@NonNull
	public String getTextLocalised(){
		final List<Locale> locales = UserLocaleManager.getInstance().getPrioritisedLocales();
		for (int i = 0; i < locales.size(); i++) {
			final String localisedText = getStringWithLocale(locales.get(i));
			if (localisedText != null) {
				return localisedText;
			}
		}

		return "";
	}

}
