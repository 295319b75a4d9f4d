/*
 * Copies a ForecastObservationModule to and from a Parcel: the type string first, then the payload
 * as a Serializable. Both methods must keep the same order.
 */
package be.galsavo.kmi.meteo.common.models.forecast.module;

import android.os.Parcel;

public class ForecastObservationModuleParcelablePlease {

	public static void readFromParcel(ForecastObservationModule target, Parcel in) {
		target.type = in.readString();
		// The cast relies on the writer having stored a Data object, or null, at this position.
		target.data = (be.galsavo.kmi.meteo.common.models.forecast.module.ForecastObservationModule.Data) in
				.readSerializable();
	}

	public static void writeToParcel(ForecastObservationModule target, Parcel dest, int flags) {
		dest.writeString(target.type);
		dest.writeSerializable(target.data);
	}

}
