/*
 * Runs one wizard page where the user picks either the app language or the forecast language,
 * depending on the Mode stored in the arguments by newInstance and read back in onCreate.
 * onViewCreated sets the title and text for that mode, labels each option with the language's own
 * name and hides German and English in forecast mode. It then preselects an option through
 * selectInitialLanguage. Every selection, initial or tapped, goes through selectView, which keeps
 * exactly one option selected and saves locales through UserLocaleManager. The Next button hands
 * control to the parent fragment, which must implement
 * PresenterPagerView.WizardNavigationListener.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.gui.fragments.BaseFragment;
import be.galsavo.kmi.meteo.gui.views.layouts.PresenterPagerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class WizardLanguageFragment extends BaseFragment {

    /**
     * Argument key holding the Mode's name(), which onCreate turns back into the enum with
     * valueOf.
     */
    private static String ARG_MODE = "MODE";

    enum Mode {
        APP_LANGUAGE,
        FORECAST_LANGUAGE
    }

    @BindView(R.id.mto_wizard_language_title)
    protected TextView mTitle;

    @BindView(R.id.mto_wizard_language_description_bottom)
    protected TextView mDescription;

    @BindView(R.id.mto_fragment_wizard_language_lang_fr_text_view)
    protected TextView mFrTextView;
    @BindView(R.id.mto_fragment_wizard_language_lang_de_text_view)
    protected TextView mDeTextView;
    @BindView(R.id.mto_fragment_wizard_language_lang_nl_text_view)
    protected TextView mNlTextView;
    @BindView(R.id.mto_fragment_wizard_language_lang_en_text_view)
    protected TextView mEnTextView;

    /**
     * The option now shown as selected; selectView uses it to deselect the old one, and the click
     * handler compares against it to detect a real change.
     */
    private TextView mSelectedLanguageTextView;

    /**
     * Whether French was the last forecast choice. Static because the wizard pager makes a new
     * fragment each time it builds the page.
     */
    private static boolean sForecastFrench;

    /**
     * Only a default; onCreate replaces it with the mode from the arguments.
     */
    private Mode mMode = Mode.APP_LANGUAGE;

    public static WizardLanguageFragment newInstance(Mode mode) {
        Bundle args = new Bundle();
        args.putString(ARG_MODE, mode.name());

        WizardLanguageFragment fragment = new WizardLanguageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * App mode matches on the language code only. A current locale of fr_BE selects French, and
     * any language other than French, German or Dutch, for example Italian, falls back to English.
     */
    private void selectInitialLanguage() {

        if (mMode == Mode.APP_LANGUAGE) {
            Locale locale = UserLocaleManager.getInstance().getCurrentLocale();

            if (Locale.FRENCH.getLanguage().equals(locale.getLanguage())) {
                selectView(mFrTextView);
            } else if (Locale.GERMAN.getLanguage().equals(locale.getLanguage())) {
                selectView(mDeTextView);
            } else if (UserLocaleManager.sNederlands.getLanguage().equals(locale.getLanguage())) {
                selectView(mNlTextView);
            } else {
                selectView(mEnTextView);
            }
        } else {
            // In forecast mode a previous French choice is restored, otherwise Dutch is
            // preselected. Through selectView this also saves it as the forecast locale.
            selectView(sForecastFrench ? mFrTextView : mNlTextView);
        }
    }

    /**
     * Makes this view the only selected one and stores the matching locale. French and Dutch are
     * saved as the forecast locale and change the app locale only in app mode. German and English
     * always change the app locale, but their views are hidden in forecast mode; a tap on them
     * also clears the forecast locale, so a rebuilt page keeps a forecast choice.
     */
    private void selectView(TextView view) {

        // Clears the previous selection first, so only one option is ever marked selected.
        if (mSelectedLanguageTextView != null) {
            mSelectedLanguageTextView.setSelected(false);
        }

        mSelectedLanguageTextView = view;
        mSelectedLanguageTextView.setSelected(true);
        if (mMode == Mode.FORECAST_LANGUAGE) {
            sForecastFrench = view == mFrTextView;
        }

        // Dispatches on the view id to choose which locale to store.
        switch (view.getId()) {
            case R.id.mto_fragment_wizard_language_lang_fr_text_view:
                UserLocaleManager.getInstance().saveLocaleForecast(Locale.FRENCH);
                if (mMode == Mode.APP_LANGUAGE) {
                    UserLocaleManager.getInstance().moveLocale(getContext(), Locale.FRENCH, 0);
                }
                break;
            case R.id.mto_fragment_wizard_language_lang_de_text_view:
                UserLocaleManager.getInstance().moveLocale(getContext(), Locale.GERMAN, 0);
                break;
            case R.id.mto_fragment_wizard_language_lang_nl_text_view:
                UserLocaleManager.getInstance().saveLocaleForecast(UserLocaleManager.sNederlands);
                if (mMode == Mode.APP_LANGUAGE) {
                    UserLocaleManager.getInstance().moveLocale(getContext(), UserLocaleManager.sNederlands, 0);
                }
                break;
            case R.id.mto_fragment_wizard_language_lang_en_text_view:
                UserLocaleManager.getInstance().moveLocale(getContext(), Locale.ENGLISH, 0);
                break;
        }
    }

    @OnClick({R.id.mto_fragment_wizard_language_lang_fr_text_view, R.id.mto_fragment_wizard_language_lang_de_text_view, R.id.mto_fragment_wizard_language_lang_nl_text_view,
            R.id.mto_fragment_wizard_language_lang_en_text_view})
    public void onClickLanguageTextView(TextView textView) {
        // Worked out before selectView, because selectView replaces mSelectedLanguageTextView;
        // checked afterwards it would always be false. Tapping the option that is already
        // selected, or any tap in forecast mode, therefore never recreates the activity.
        final boolean hasReallyChangedLanguage = mSelectedLanguageTextView != textView && mMode == Mode.APP_LANGUAGE;
        if (textView == mDeTextView || textView == mEnTextView) {
            UserLocaleManager.getInstance().saveLocaleForecast(null);
        }
        selectView(textView);
        if (hasReallyChangedLanguage) {
            // Rebuilds the activity and its views after the app locale was changed by selectView.
            getActivity().recreate();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments made by newInstance: without the ARG_MODE entry, getString returns
        // null and Mode.valueOf throws.
        mMode = Mode.valueOf(getArguments().getString(ARG_MODE));
    }

    /**
     * Casts the parent fragment to the wizard listener; a parent that does not implement it causes
     * a ClassCastException.
     */
    @OnClick(R.id.mto_wizard_language_next)
    public void onNextClicked(View view) {
        ((PresenterPagerView.WizardNavigationListener) getParentFragment()).onWizardNext();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        mTitle.setText(mMode == Mode.APP_LANGUAGE ? R.string.mto_wizard_language_title : R.string.mto_wizard_language_forecast_title);
        mDescription.setText(mMode == Mode.APP_LANGUAGE ? R.string.mto_wizard_language_disclaimer : R.string.mto_wizard_language_forecast_disclaimer);

        // Each label uses the language's name in that language itself, so French shows as
        // "français", which capitalize turns into "Français".
        mFrTextView.setText(StringUtils.capitalize(Locale.FRENCH.getDisplayLanguage(Locale.FRENCH)));
        mNlTextView.setText(StringUtils.capitalize(UserLocaleManager.sNederlands.getDisplayLanguage(UserLocaleManager.sNederlands)));
        mDeTextView.setText(StringUtils.capitalize(Locale.GERMAN.getDisplayLanguage(Locale.GERMAN)));
        mEnTextView.setText(StringUtils.capitalize(Locale.ENGLISH.getDisplayLanguage(Locale.ENGLISH)));
        // German and English are offered only for the app language; in forecast mode just French
        // and Dutch stay visible.
        mDeTextView.setVisibility(mMode == Mode.APP_LANGUAGE ? View.VISIBLE : View.GONE);
        mEnTextView.setVisibility(mMode == Mode.APP_LANGUAGE ? View.VISIBLE : View.GONE);

        // Called last, after the mode and all four views are ready, because selectView needs both.
        selectInitialLanguage();
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_wizard_language;
    }
}
