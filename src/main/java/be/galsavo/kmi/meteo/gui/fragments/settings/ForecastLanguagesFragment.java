/*
 * Lets the user pick French or Dutch for forecast texts and stores the choice in
 * UserLocaleManager. Both rows go through selectView with their check image, which clears the
 * previous check, saves the locale, marks the new check and reapplies the theme. On builds where
 * BuildConfigUtils.isIrm is true, both rows are shown and the saved language is preselected. On
 * other builds the French row is hidden and Dutch is selected and saved.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.utils.BuildConfigUtils;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Settings screen for choosing the language of the forecast texts.
 */
public class ForecastLanguagesFragment extends MenuFragment {
    @BindView(R.id.mto_fragment_forecast_languages_container)
    protected View mContainer;

    @BindView(R.id.mto_fragment_forecast_languages_fr_layout)
    protected ViewGroup mFrenchLayout;

    @BindView(R.id.mto_fragment_forecast_languages_nl_layout)
    protected ViewGroup mDutchLayout;

    @BindView(R.id.mto_fragment_forecast_languages_fr)
    protected TextView mFrenchTextView;

    @BindView(R.id.mto_fragment_forecast_languages_nl)
    protected TextView mDutchTextView;

    @BindView(R.id.mto_fragment_forecast_languages_fr_check)
    protected View mFrenchCheckImage;

    @BindView(R.id.mto_fragment_forecast_languages_nl_check)
    protected View mDutchCheckImage;

    /**
     * View id of the check image that is currently selected; 0 means nothing has been selected
     * yet.
     */
    private int mSelectedId;

    public static ForecastLanguagesFragment newInstance() {
        return new ForecastLanguagesFragment();
    }

    /**
     * Example: with French selected, tapping the Dutch row unselects the French check, saves the
     * Dutch locale, selects the Dutch check and stores its id. An id other than the two check
     * images saves no locale but still becomes the selected view.
     */
    private void selectView(View v) {
        View mainView = getView();
        if (mSelectedId != 0 && mainView != null) {
            getView().findViewById(mSelectedId).setSelected(false);
        }
        mSelectedId = v.getId();
        switch (v.getId()) {
            case R.id.mto_fragment_forecast_languages_fr_check:
                UserLocaleManager.getInstance().saveLocaleForecast(Locale.FRENCH);
                break;

            case R.id.mto_fragment_forecast_languages_nl_check:
                UserLocaleManager.getInstance().saveLocaleForecast(UserLocaleManager.sNederlands);
                break;
        }
        if (mainView != null) {
            mainView.findViewById(mSelectedId).setSelected(true);
        }

        applyTheme(ThemeManager.getInstance().getTheme().resolve());
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mto_settings_forecast_languages);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_forecast_languages;
    }

    @OnClick(R.id.mto_fragment_forecast_languages_nl_layout)
    public void onDutchClick(View v) {
        selectView(mDutchCheckImage);
    }

    @OnClick(R.id.mto_fragment_forecast_languages_fr_layout)
    public void onFrenchClick(View v) {
        selectView(mFrenchCheckImage);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (BuildConfigUtils.isIrm()) {
            mFrenchTextView.setText(StringUtils.capitalize(Locale.FRENCH.getDisplayLanguage(Locale.FRENCH)));
            mDutchTextView.setText(StringUtils.capitalize(UserLocaleManager.sNederlands.getDisplayLanguage(UserLocaleManager.sNederlands)));
            // Only language codes are compared, so a saved locale that also has a country still
            // matches. If neither language matches, no check is selected.
            if (Locale.FRENCH.getLanguage().equals(UserLocaleManager.getInstance().getLocaleForecast().getLanguage())) {
                selectView(mFrenchCheckImage);
            } else if (UserLocaleManager.sNederlands.getLanguage().equals(UserLocaleManager.getInstance().getLocaleForecast().getLanguage())) {
                selectView(mDutchCheckImage);
            }
        } else {
            // Outside IRM builds only Dutch is offered, and selecting it here saves the Dutch
            // locale each time the view is created.
            mFrenchLayout.setVisibility(View.GONE);
            mDutchTextView.setText(StringUtils.capitalize(UserLocaleManager.sNederlands.getDisplayLanguage(UserLocaleManager.sNederlands)));
            selectView(mDutchCheckImage);
        }
    }
}
