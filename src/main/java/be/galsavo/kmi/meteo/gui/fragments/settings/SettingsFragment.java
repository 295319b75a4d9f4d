/*
 * Shows the settings menu as a list of PickerView rows and routes each tap to its screen or
 * action. setLabels walks the bound rows and, switching on view id, sets each row's text,
 * visibility, arrow and color. It runs when the view is created and again on every resume, so the
 * login row reflects the current sign-in state. onItemClick is wired to all seven rows and opens
 * the matching activity, except for the delete-account row, which asks for confirmation first. On
 * confirmation the user is signed out of FirebaseAuth, and an EventDeleteAccount carrying the
 * notification device id is posted on the shared bus.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.network.EventDeleteAccount;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.utils.BuildConfigUtils;
import be.galsavo.kmi.meteo.gui.activities.InfoActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.AccountActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.LanguagesActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.NotificationsActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.ThemeActivity;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment;
import be.galsavo.kmi.meteo.gui.views.widgets.PickerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public class SettingsFragment extends MenuFragment {

    /**
     * The arguments bundle is empty; attaching it still gives the fragment a non-null arguments
     * object.
     */
    public static SettingsFragment newInstance() {

        Bundle args = new Bundle();

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The only view whose look applyTheme changes; its background follows the theme.
     */
    @BindView(R.id.mto_fragment_settings_container)
    protected View mContainer;

    /**
     * Holds the seven rows. setLabels and onItemClick both identify rows by id, not by position,
     * so the order of this list does not affect them.
     */
    @BindViews({R.id.mto_fragment_settings_notifications_picker_view, R.id.mto_fragment_settings_languages_picker_view,
            R.id.mto_fragment_settings_languages_forecast_picker_view, R.id.mto_fragment_settings_theme_picker_view,
            R.id.mto_fragment_settings_logout_picker_view, R.id.mto_fragment_settings_info_picker_view,
            R.id.mto_fragment_settings_delete_account_picker_view})
    protected List<PickerView> mPickerViews;

    /**
     * A row whose id has no case keeps its layout text. Visibility is recomputed on each call, and
     * hidden rows still receive a label, so a row that becomes visible later is already labeled.
     */
    private void setLabels() {
        for (PickerView view : mPickerViews) {
            switch (view.getId()) {
                case R.id.mto_fragment_settings_notifications_picker_view:
                    view.setTextLabel(getString(R.string.mto_settings_notifications));
                    break;
                case R.id.mto_fragment_settings_theme_picker_view:
                    view.setTextLabel(getString(R.string.mto_settings_theme));
                    break;
                case R.id.mto_fragment_settings_languages_picker_view:
                    // Shown only when isIrm() is true and more than one locale is available; for
                    // example, isIrm() true with a single locale gives GONE.
                    view.setVisibility(UserLocaleManager.getInstance().hasMultipleLocales() && BuildConfigUtils.isIrm() ? View.VISIBLE : View.GONE);
                    view.setTextLabel(getString(R.string.mto_settings_languages));
                    break;
                case R.id.mto_fragment_settings_languages_forecast_picker_view:
                    // Unlike the language row, this one depends only on isIrm() and not on the
                    // locale count.
                    view.setVisibility(BuildConfigUtils.isIrm() ? View.VISIBLE : View.GONE);
                    view.setTextLabel(getString(R.string.mto_settings_forecast_languages));
                    break;
                case R.id.mto_fragment_settings_info_picker_view:
                    view.setTextLabel(getString(R.string.mto_settings_info));
                    break;
                case R.id.mto_fragment_settings_logout_picker_view:
                    // The text depends on the stored login flag, so it can differ between calls.
                    // The arrow is hidden here and on the delete row.
                    view.setTextLabel(getLoggedStatusText());
                    view.hideArrow();
                    break;
                case R.id.mto_fragment_settings_delete_account_picker_view:
                    view.setTextLabel(getString(R.string.mto_settings_delete_account_title));
                    view.hideArrow();
                    // A fixed color parsed from a hex string; it is set again on each call, so the
                    // row keeps it across resumes.
                    view.setTextColor(Color.parseColor("#ff8000"));
                    break;

            }
        }
    }

    /**
     * Returns the login label unless the USER preference file holds USER_LOGGED_IN true, where a
     * missing key counts as false. When logged in, it returns the logout label, a space, and the
     * Firebase display name, or "Unknown" when FirebaseAuth has no current user. Example: logged
     * in with display name D gives "<logout label> D".
     */
    private String getLoggedStatusText() {
        String text = getString(R.string.mto_settings_login);
        if (PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.USER).getBoolean("USER_LOGGED_IN", false)) {
            text = String.format("%s %s", getString(R.string.mto_settings_logout), FirebaseAuth.getInstance().getCurrentUser() != null ? FirebaseAuth.getInstance().getCurrentUser().getDisplayName() : "Unknown");
        }
        return text;
    }

    /**
     * Rebuilding the labels on each resume picks up a login state that changed while this fragment
     * was not in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        setLabels();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Also run here so the rows are labeled on first display, since onViewCreated comes before
        // onResume.
        setLabels();
    }

    /**
     * Handles taps from all seven rows; the binding casts each clicked view to PickerView before
     * calling here.
     */
    @OnClick({R.id.mto_fragment_settings_notifications_picker_view,
            R.id.mto_fragment_settings_languages_picker_view, R.id.mto_fragment_settings_languages_forecast_picker_view,
            R.id.mto_fragment_settings_info_picker_view, R.id.mto_fragment_settings_theme_picker_view,
            R.id.mto_fragment_settings_logout_picker_view, R.id.mto_fragment_settings_delete_account_picker_view})
    public void onItemClick(PickerView view) {
        // Each case starts a new activity with getActivity() as context. The two language rows
        // share LanguagesActivity and are told apart only by Mode.
        switch (view.getId()) {
            case R.id.mto_fragment_settings_notifications_picker_view:
                startActivity(NotificationsActivity.createIntent(getActivity()));
                break;
            case R.id.mto_fragment_settings_theme_picker_view:
                startActivity(ThemeActivity.createIntent(getActivity()));
                break;
            case R.id.mto_fragment_settings_languages_picker_view:
                startActivity(LanguagesActivity.createIntent(getActivity(), LanguagesActivity.Mode.APP_LANGUAGE));
                break;
            case R.id.mto_fragment_settings_languages_forecast_picker_view:
                startActivity(LanguagesActivity.createIntent(getActivity(), LanguagesActivity.Mode.FORECAST_LANGUAGE));
                break;
            // The login/logout row opens AccountActivity in both states; only its label differs.
            case R.id.mto_fragment_settings_logout_picker_view:
                startActivity(AccountActivity.createIntent(getActivity()));
                break;
            case R.id.mto_fragment_settings_info_picker_view:
                startActivity(InfoActivity.createIntent(getActivity()));
                break;
            case R.id.mto_fragment_settings_delete_account_picker_view:
                showDeleteAccountDialog();
                break;
        }
    }

    /**
     * Does nothing when getActivity() is null, i.e. when the fragment is detached. The negative
     * button has no callback, so dismissing leaves the account untouched.
     */
    private void showDeleteAccountDialog() {
        if (getActivity() != null) {
            MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(R.string.mto_settings_delete_account_title)
                    .content(R.string.mto_settings_delete_account_message)

                    .positiveText(R.string.mto_settings_logout_confirmation_accept)
                    .negativeText(R.string.mto_settings_logout_confirmation_dismiss)
                    .onPositive((dialog2, which) -> {
                        // Sign-out runs before the event is posted. The device id is read from the
                        // notification configuration at the moment of confirmation and passed in
                        // the event.
                        FirebaseAuth.getInstance().signOut();
                        String deviceId = NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId();
                        BusProvider.getBus().post(new EventDeleteAccount(deviceId));
                    }).build();
            dialog.show();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_settings;
    }

    /**
     * theme.getBackgroundColor() is used as a resource id for the container background.
     */
    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mto_menu_settings);
    }
}
