/*
 * Describes one notification setting field as Gson reads it: its kind, id, labels and an optional
 * list of coded choices. It also holds the user's current boolean, number or string value. When
 * choices exist, the stored string is a choice code, which the two string getters turn into a
 * label for display or into the matching code for the server.
 */
package be.galsavo.kmi.meteo.common.models.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DynamicNotificationCategoryItem implements Serializable {

    public enum Type {
        @SerializedName("toggle") TOGGLE("toggle"),
        @SerializedName("list") LIST("list"),
        @SerializedName("listMyCommune") LIST_MY_COMMUNE("listMyCommune"),
        @SerializedName("multipleChoiceList") MULTIPLE_LIST("multipleChoiceList"),
        @SerializedName("timePicker") TIME_PICKER("timePicker");

        private String mValue;

        Type(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    @SerializedName("type")
    private Type mType;
    @SerializedName("id")
    private String mId;
    @SerializedName("listArr")
    private List<CodedNotificationLanguageLabels> mItems;
    @SerializedName("label")
    private NotificationLanguageLabels mLabel;
    @SerializedName("text")
    private NotificationLanguageLabels mExtraLabels;
    @SerializedName("booleanValue")
    private boolean mBooleanUserValue;
    @SerializedName("numberValue")
    private Long mNumberUserValue;
    @SerializedName("stringValue")
    private String mStringUserValue;

    public boolean getBooleanUserValue() {
        return mBooleanUserValue;
    }

    public NotificationLanguageLabels getExtraLabels() {
        return mExtraLabels;
    }

    public String getId() {
        return mId;
    }

    public List<CodedNotificationLanguageLabels> getItems() {
        return mItems;
    }

    public NotificationLanguageLabels getLabel() {
        return mLabel;
    }

    public Long getNumberUserValue() {
        return mNumberUserValue;
    }

    /**
     * Looks for the choice whose code equals the stored value, ignoring case, and returns that
     * choice's label in the user's language; a null stored value never matches. Without a match
     * the raw value is returned, except that null and "0" both give null.
     */
    public String getStringUserValue() {
        if (mItems != null && !mItems.isEmpty()) {
            for (CodedNotificationLanguageLabels value : mItems) {
                if (value.getCode().equalsIgnoreCase(mStringUserValue)) {
                    return value.getTextLocalised();
                }
            }
        }
        if (mStringUserValue != null && !mStringUserValue.equalsIgnoreCase("0")) {
            return mStringUserValue;
        } else {
            return null;
        }
    }

    /**
     * Uses the same lookup as getStringUserValue but returns the choice's own code. For example, a
     * stored "abc" with a choice coded "ABC" sends "ABC". With no match, "0" and null both give
     * null.
     */
    public String getStringUserValueForServer() {
        if (mItems != null && !mItems.isEmpty()) {
            for (CodedNotificationLanguageLabels value : mItems) {
                if (value.getCode().equalsIgnoreCase(mStringUserValue)) {
                    return value.getCode();
                }
            }
        }
        if (mStringUserValue != null && !mStringUserValue.equalsIgnoreCase("0")) {
            return mStringUserValue;
        } else {
            return null;
        }
    }

    public Type getType() {
        return mType;
    }

    public void setBooleanUserValue(boolean booleanUserValue) {
        mBooleanUserValue = booleanUserValue;
    }

    public void setNumberUserValue(Long numberUserValue) {
        mNumberUserValue = numberUserValue;
    }

    public void setStringUserValue(String stringUserValue) {
        mStringUserValue = stringUserValue;
    }
}
