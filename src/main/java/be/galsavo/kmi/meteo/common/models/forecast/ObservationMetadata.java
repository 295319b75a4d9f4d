/*
 * Holds the per-user flags and settings that come with observation metadata: Gson fills the fields
 * from the JSON keys named in each @SerializedName, or the six-argument constructor sets them all
 * at once, and callers read them back through the getters. Every field except the logged-in flag
 * has a setter, so that flag keeps the value it was constructed or parsed with. Implementing
 * Serializable lets the whole object be passed on, as ObservationMetadataSent holds it.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.settings.SurveyPopupModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ObservationMetadata implements Serializable {

    @SerializedName("isExpert")
    private boolean mIsExpertUser;

    @SerializedName("showOpticalPhenomenonMenu")
    private boolean mCanShowOpticalPhenomenonMenu;

    /**
     * Kept as the raw string from the dayNight key; nothing here limits which values it may hold.
     */
    @SerializedName("dayNight")
    private String mDayNightStatus;

    /**
     * Null when the JSON has no popup entry or the constructor was given null, so callers of
     * getSurveyPopupModel must check for it.
     */
    @SerializedName("popup")
    private SurveyPopupModel mSurveyPopupModel;

    @SerializedName("showWarningBulletInMainMenu")
    private boolean mShowWarningBulletInMainMenu;

    @SerializedName("isUserLoggedIn")
    private boolean mIsUserLoggedIn;

    /**
     * Four of the six parameters are booleans passed by position, so reordering them still
     * compiles but silently swaps the flags at every call site.
     */
    public ObservationMetadata(String dayNightStatus,
                               boolean isExpertUser,
                               boolean canShOpticalPhenomenonMenu,
                               @Nullable SurveyPopupModel surveyPopupModel,
                               boolean showWarningBulletInMainMenu,
                               boolean isUserLoggedIn) {
        mDayNightStatus = dayNightStatus;
        mIsExpertUser = isExpertUser;
        mCanShowOpticalPhenomenonMenu = canShOpticalPhenomenonMenu;
        mSurveyPopupModel = surveyPopupModel;
        mShowWarningBulletInMainMenu = showWarningBulletInMainMenu;
        mIsUserLoggedIn = isUserLoggedIn;
    }

    public boolean IsExpertUser() {
        return mIsExpertUser;
    }

    public boolean canShowOpticalPhenomenonMenu() {
        return mCanShowOpticalPhenomenonMenu;
    }

    public String getDayNightStatus() {
        return mDayNightStatus;
    }

    @Nullable
    public SurveyPopupModel getSurveyPopupModel() {
        return mSurveyPopupModel;
    }

    public boolean isUserLoggedIn() {
        return mIsUserLoggedIn;
    }

    public void setCanShowOpticalPhenomenonMenu(boolean canShowOpticalPhenomenonMenu) {
        mCanShowOpticalPhenomenonMenu = canShowOpticalPhenomenonMenu;
    }

    public void setDayNightStatus(String dayNightStatus) {
        mDayNightStatus = dayNightStatus;
    }

    public void setIsExpertUser(boolean isExpertUser) {
        mIsExpertUser = isExpertUser;
    }

    public void setShowWarningBulletInMainMenu(boolean showWarningBulletInMainMenu) {
        mShowWarningBulletInMainMenu = showWarningBulletInMainMenu;
    }

    public void setSurveyPopupModel(@Nullable SurveyPopupModel surveyPopupModel) {
        mSurveyPopupModel = surveyPopupModel;
    }

    public boolean shouldShowWarningBulletInMainMenu() {
        return mShowWarningBulletInMainMenu;
    }
}
