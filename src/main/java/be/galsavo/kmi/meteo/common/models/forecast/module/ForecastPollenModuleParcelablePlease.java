/*
 * Moves a ForecastPollenModule through a Parcel. The type goes as a string, then title and data as
 * Serializables, and reading must follow the same order as writing.
 */
package be.galsavo.kmi.meteo.common.models.forecast.module;

import android.os.Parcel;

import be.galsavo.kmi.meteo.common.models.LocalisedText;

import java.util.ArrayList;

public class ForecastPollenModuleParcelablePlease {

	public static void readFromParcel(ForecastPollenModule target, Parcel in) {
		target.type = in.readString();
		target.title = (LocalisedText) in.readSerializable();
		// Unchecked cast. It relies on writeToParcel having put an ArrayList of Data, or null, in
		// this position.
		target.data = (ArrayList<be.galsavo.kmi.meteo.common.models.forecast.module.ForecastPollenModule.Data>) in
				.readSerializable();
	}

	public static void writeToParcel(ForecastPollenModule target, Parcel dest, int flags) {
		dest.writeString(target.type);
		dest.writeSerializable(target.title);
		dest.writeSerializable(target.data);
	}

}
