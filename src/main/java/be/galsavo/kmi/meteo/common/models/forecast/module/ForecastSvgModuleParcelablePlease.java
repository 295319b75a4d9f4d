/*
 * Moves a ForecastSvgModule through a Parcel: first the type string, then the Data payload as a
 * Serializable. Reading and writing must keep this same order.
 */
package be.galsavo.kmi.meteo.common.models.forecast.module;

import android.os.Parcel;

public class ForecastSvgModuleParcelablePlease {

	public static void readFromParcel(ForecastSvgModule target, Parcel in) {
		target.type = in.readString();
		// The cast relies on the writer having stored a Data object, or null, here.
		target.data = (be.galsavo.kmi.meteo.common.models.forecast.module.ForecastSvgModule.Data) in.readSerializable();
	}

	public static void writeToParcel(ForecastSvgModule target, Parcel dest, int flags) {
		dest.writeString(target.type);
		dest.writeSerializable(target.data);
	}

}
