/*
 * Holds the localized texts for a survey popup, as parsed from the JSON keys named on each field:
 * its title, its message, three button labels for yes, later and no, and a redirection URL. Two
 * instances count as the same popup when their ids match ignoring case. equals and hashCode both
 * follow that rule, so instances can serve as keys in hash-based collections.
 */
package be.galsavo.kmi.meteo.common.models.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SurveyPopupModel implements Serializable {

    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private NotificationLanguageLabels mTitle;
    @SerializedName("message")
    private NotificationLanguageLabels mMessage;

    @SerializedName("choiceYesLabel")
    private NotificationLanguageLabels mPositiveButton;
    @SerializedName("choiceLaterLabel")
    private NotificationLanguageLabels mNeutralButton;
    @SerializedName("choiceNoLabel")
    private NotificationLanguageLabels mNegativeButton;
    @SerializedName("redirectionUrl")
    private NotificationLanguageLabels mUrl;

    public SurveyPopupModel(@NonNull String id, @NonNull NotificationLanguageLabels title, @NonNull NotificationLanguageLabels message
    , @NonNull NotificationLanguageLabels positiveButtonLabel, @NonNull NotificationLanguageLabels neutralButtonLabel
    , @NonNull NotificationLanguageLabels negativeButtonLabel, @NonNull NotificationLanguageLabels url) {
        mId = id;
        mTitle = title;
        mMessage = message;
        mPositiveButton = positiveButtonLabel;
        mNeutralButton = neutralButtonLabel;
        mNegativeButton = negativeButtonLabel;
        mUrl = url;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof SurveyPopupModel) {
            SurveyPopupModel other = (SurveyPopupModel) obj;
            // A null id on this instance throws NullPointerException; a null id on the other
            // instance only makes the result false.
            return getId().equalsIgnoreCase(other.getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        String id = getId();
        int hash = 0;
        for (int i = 0; i < id.length(); i++) {
            // Mirrors String.hashCode over case-folded characters, to match equalsIgnoreCase,
            // which compares characters after upper- and lower-casing them. Example: "AbC" and
            // "abc" both give ((97*31)+98)*31+99 = 96354.
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
        }
        return hash;
    }

    public String getId() {
        return mId;
    }

    public NotificationLanguageLabels getMessage() {
        return mMessage;
    }

    public NotificationLanguageLabels getNegativeButton() {
        return mNegativeButton;
    }

    public NotificationLanguageLabels getNeutralButton() {
        return mNeutralButton;
    }

    public NotificationLanguageLabels getPositiveButton() {
        return mPositiveButton;
    }

    public NotificationLanguageLabels getTitle() {
        return mTitle;
    }

    public NotificationLanguageLabels getUrl() {
        return mUrl;
    }
}
