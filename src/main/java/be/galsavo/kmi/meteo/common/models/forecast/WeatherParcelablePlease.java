/*
 * Copies every Weather field into and out of an Android Parcel. readFromParcel must consume values
 * in exactly the order writeToParcel produces them, since a Parcel carries no field names; a new
 * field has to go at the same position in both methods.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import android.os.Parcel;

import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastModule;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class WeatherParcelablePlease {

    public static void readFromParcel(Weather target, Parcel in) {
        target.observation = (Observation) in.readSerializable();
        target.forecast = (Forecast) in.readSerializable();
        target.cityName = in.readString();
        target.country = in.readString();
        target.rainProfile = (RainProfile) in.readSerializable();
        // A leading byte of 1 means an int follows; any other byte leaves the count null with
        // nothing more to read.
        if (in.readByte() == 1) {
            target.todayObsCount = in.readInt();
        } else {
            target.todayObsCount = null;
        }

        if (in.readByte() == 1) {
            target.forecastModules = new ArrayList<>();
            // Elements are restored with the class loader of ForecastModule so that their concrete
            // classes can be found.
            in.readList(target.forecastModules, ForecastModule.class.getClassLoader());
        } else {
            target.forecastModules = null;
        }

        target.creationDateTime = (DateTime) in.readSerializable();
    }

    public static void writeToParcel(Weather source, Parcel dest, int flags) {
        dest.writeSerializable(source.observation);
        dest.writeSerializable(source.forecast);
        dest.writeString(source.cityName);
        dest.writeString(source.country);
        dest.writeSerializable(source.rainProfile);
        // Writes 1 and then the int, or only 0 for null, matching the flag check in
        // readFromParcel.
        dest.writeByte((byte) (source.todayObsCount != null ? 1 : 0));
        if (source.todayObsCount != null) {
            dest.writeInt(source.todayObsCount);
        }
        dest.writeByte((byte) (source.forecastModules != null ? 1 : 0)); // 0 when forecastModules is null
        if(source.forecastModules != null){
            dest.writeList(source.forecastModules);
        }
        dest.writeSerializable(source.creationDateTime);
    }
}
