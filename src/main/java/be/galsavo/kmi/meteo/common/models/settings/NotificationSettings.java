/*
 * Holds a notification setting's code, localised name, region list and value list. Gson reads it,
 * and it is passed between Android components as a Parcelable. Writing to and reading from a
 * Parcel are delegated to NotificationSettingsParcelablePlease, which sets the protected fields
 * directly from the same package.
 */
package be.galsavo.kmi.meteo.common.models.settings;

import android.os.Parcel;
import android.os.Parcelable;

import be.galsavo.kmi.meteo.common.models.LocalisedText;

import com.google.gson.annotations.SerializedName;
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@ParcelablePlease
public class NotificationSettings implements Serializable, Parcelable {

	/**
	 * Protected rather than private so the parcel helper in this package can read and set it, like
	 * the other three fields.
	 */
	@SerializedName("code")
	protected String codeIdentifier;
	@SerializedName("name")
	protected LocalisedText name;
	@SerializedName("regions")
	protected List<SettingsRegion> settingsRegionList;
	@SerializedName("values")
	protected List<SettingsValue> settingsValueList;

	public String getCodeIdentifier() {
		return codeIdentifier;
	}

	public LocalisedText getName() {
		return name;
	}

	public List<SettingsRegion> getSettingsRegionList() {
		return settingsRegionList;
	}

	public List<SettingsValue> getSettingsValueList() {
		return settingsValueList;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		NotificationSettingsParcelablePlease.writeToParcel(this, dest, flags);
	}

	/**
	 * Restores an instance by creating an empty object and letting the helper fill its fields in
	 * the order writeToParcel wrote them.
	 */
	public static final Creator<NotificationSettings> CREATOR = new Creator<NotificationSettings>() {

		@Override
		public NotificationSettings createFromParcel(Parcel source) {
			final NotificationSettings target = new NotificationSettings();
			NotificationSettingsParcelablePlease.readFromParcel(target, source);
			return target;
		}

		@Override
		public NotificationSettings[] newArray(int size) {
			return new NotificationSettings[size];
		}
	};
}
