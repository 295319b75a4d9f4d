/*
 * Runs the sign-in and sign-out flow for the observation account and shows the current state. On
 * each resume it posts an ObservationMetadataRequest for the device id on the bus. The
 * ObservationMetadataSent reply and the registration and unregistration success events all go
 * through updateUserLoggedIn, which stores the USER_LOGGED_IN flag in the USER preferences and
 * refreshes the label. The click handler reads that stored flag to choose between a logout
 * confirmation and the terms screen. Accepting the terms opens the FirebaseUI sign-in, whose
 * success posts an EventPostLinkedDevice.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventOnSuccessfulRegistration;
import be.galsavo.kmi.meteo.common.bus.events.EventOnSuccessfulUnRegistration;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetUnLinkDevice;
import be.galsavo.kmi.meteo.common.bus.events.network.EventPostLinkedDevice;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.analytics.AnalyticsManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadata;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadataRequest;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadataSent;
import be.galsavo.kmi.meteo.gui.activities.CguActivity;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment;
import be.galsavo.kmi.meteo.utils.FirebaseUtil;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract;
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

/**
 * Settings screen for logging in to and out of the observation account.
 */
public class AccountFragment extends MenuFragment {

    /**
     * onActivityResult starts sign-in only for a RESULT_OK result carrying this code, which marks
     * the terms screen opened by the click handler.
     */
    public static final int CHECK_CGU_REQUEST_CODE = 843;

    @BindView(R.id.mto_fragment_account_container)
    protected View mContainer;

    @BindView(R.id.mto_fragment_account_username)
    protected TextView mUsername;

    @BindView(R.id.mto_fragment_account_logout)
    protected View mLogout;

    private final ActivityResultLauncher<Intent> signInLauncher;

    public AccountFragment() {
        // Registration happens in the constructor because AndroidX requires
        // registerForActivityResult to be called before the fragment is created; calling it later
        // throws IllegalStateException.
        signInLauncher = registerForActivityResult(
                new FirebaseAuthUIActivityResultContract(),
                this::onSignInResult
        );
    }

    private void launchSignIn() {
        // NIGHT picks the night FirebaseUI style and any other resolved theme the day style, so
        // the sign-in screens follow the app theme.
        ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();
        int firebaseTheme = theme == ThemeManager.Theme.NIGHT ? R.style.mto_AppThemeFirebaseAuth_night
                : R.style.mto_AppThemeFirebaseAuth_day;

        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.EmailBuilder().build(),
                new AuthUI.IdpConfig.GoogleBuilder().build());

        // Create and launch sign-in intent
        Intent signInIntent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providers)
                .setLogo(R.mipmap.mto_ic_launcher)
                .setTheme(firebaseTheme)
                .build();
        signInLauncher.launch(signInIntent);
    }

    public static AccountFragment newInstance() {
        Bundle bundle = new Bundle();
        AccountFragment accountFragment = new AccountFragment();
        accountFragment.setArguments(bundle);
        return accountFragment;
    }

    /**
     * Only RESULT_OK is handled, so a cancelled or failed sign-in posts nothing. On success it
     * asks, over the bus, for this device to be linked to the signed-in user, sending the device
     * id, display name, email and account type name. It does not set USER_LOGGED_IN itself;
     * onRegistrationSuccessful does that when EventOnSuccessfulRegistration arrives.
     */
    private void onSignInResult(FirebaseAuthUIAuthenticationResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            BusProvider.getBus().post(new EventPostLinkedDevice(NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId(),
                    user.getDisplayName(),
                    user.getEmail(),
                    FirebaseUtil.getUserAccountType(user).getName()));
        }
    }

    private void showLogoutDialog() {
        // Prepare the dialog box.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.mto_settings_logout_confirmation_title)
                .content(R.string.mto_settings_logout_confirmation_message)
                .positiveText(R.string.mto_settings_logout_confirmation_accept)
                .negativeText(R.string.mto_settings_logout_confirmation_dismiss)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The Firebase session is cleared before the unlink request is sent.
                        // USER_LOGGED_IN stays true until EventOnSuccessfulUnRegistration arrives
                        // and onUnRegistrationSuccessful clears it.
                        FirebaseAuth.getInstance().signOut();
                        BusProvider.getBus().post(new EventGetUnLinkDevice(NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId()));
                    }
                })
                .build()
                .show();
    }

    /**
     * The label follows the stored flag, not the Firebase session. When the flag is set it shows
     * the logout text and the display name, or "Unknown" if Firebase has no current user, for
     * example when the flag is still set but the session is gone.
     */
    private void updateTextState() {
        boolean userLoggedIn = PreferencesManager.getInstance()
                .getPreferencesFor(PreferencesManager.PreferenceFile.USER)
                .getBoolean("USER_LOGGED_IN", false);
        if (userLoggedIn) {
            mUsername.setText(
                    String.format(
                            "%s %s",
                            getString(R.string.mto_settings_logout),
                            FirebaseAuth.getInstance().getCurrentUser() != null ? FirebaseAuth.getInstance().getCurrentUser().getDisplayName() : "Unknown"
                    )
            );
        } else {
            mUsername.setText(getString(R.string.mto_settings_login));
        }
    }


    /**
     * This is the only place the login state changes. The flag is written with apply, so reads in
     * this process see it at once while the disk write runs in the background. A login or logout
     * screen hit is then sent and the label is refreshed. A hit is sent on every call, including
     * each metadata reply after a resume.
     */
    private void updateUserLoggedIn(boolean isUserLoggedIn) {
        PreferencesManager.getInstance()
                .getPreferencesFor(PreferencesManager.PreferenceFile.USER)
                .edit()
                .putBoolean("USER_LOGGED_IN", isUserLoggedIn)
                .apply();
        if (isUserLoggedIn) {
            AnalyticsManager.getInstance().sendScreenHit("observation_login");
        } else {
            AnalyticsManager.getInstance().sendScreenHit("observation_logout");
        }
        updateTextState();
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mto_settings_observation);
    }

    /**
     * Handles the reply to the request posted in onResume. When the reply holds no metadata, a
     * default ObservationMetadata is built, so the flag is still updated from its isUserLoggedIn
     * value.
     */
    @Subscribe
    public void fetchMetadata(ObservationMetadataSent observationMetadataSent) {
        ObservationMetadata metadata = observationMetadataSent.getMetadata();
        if (metadata == null) {
            metadata = new ObservationMetadata("d", false, true, null, false, false);
        }
        updateUserLoggedIn(metadata.isUserLoggedIn());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mto_fragment_account;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CHECK_CGU_REQUEST_CODE) {
            launchSignIn();
        }
    }

    @Subscribe
    public void onRegistrationSuccessful(EventOnSuccessfulRegistration eventOnSuccessfulRegistration) {
        updateUserLoggedIn(true);
    }

    /**
     * Asks for the metadata again on every resume, so the flag and label are refreshed each time
     * the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        String deviceId = NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId();
        BusProvider.getBus().post(new ObservationMetadataRequest(deviceId));
    }

    @Subscribe
    public void onUnRegistrationSuccessful(EventOnSuccessfulUnRegistration eventOnSuccessfulUnRegistration) {
        updateUserLoggedIn(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One view serves for both login and logout. With the stored flag set it opens the logout
        // dialog; otherwise it opens the terms screen, and an accepted result from that screen
        // leads to launchSignIn.
        mLogout.setOnClickListener(v -> {
            boolean userLoggedIn = PreferencesManager.getInstance()
                    .getPreferencesFor(PreferencesManager.PreferenceFile.USER)
                    .getBoolean("USER_LOGGED_IN", false);
            if (userLoggedIn) {
                showLogoutDialog();
            } else {
                startActivityForResult(new Intent(getContext(), CguActivity.class), CHECK_CGU_REQUEST_CODE);
            }
        });
    }
}
