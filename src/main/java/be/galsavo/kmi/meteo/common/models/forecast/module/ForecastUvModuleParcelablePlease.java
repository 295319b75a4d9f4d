/*
 * Moves a ForecastUvModule through a Parcel: first the type string, then the Data payload as a
 * Serializable. Both methods must keep the same order.
 */
package be.galsavo.kmi.meteo.common.models.forecast.module;

import android.os.Parcel;

public class ForecastUvModuleParcelablePlease {

	public static void readFromParcel(ForecastUvModule target, Parcel in) {
		target.type = in.readString();
		// The cast relies on the writer having stored a Data object, or null, here.
		target.data = (be.galsavo.kmi.meteo.common.models.forecast.module.ForecastUvModule.Data) in.readSerializable();
	}

	public static void writeToParcel(ForecastUvModule target, Parcel dest, int flags) {
		dest.writeString(target.type);
		dest.writeSerializable(target.data);
	}

}
