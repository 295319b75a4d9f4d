/*
 * Hosts the app's main screen, a bottom navigation bar bound to a NavController, with its tabs
 * mapped by the Tab enum. On creation it sends users who have not finished the wizard to
 * WizardActivity. Otherwise it shows at most one prompt (system location request, a custom
 * localization dialog, or a rating dialog), posts requests for observation metadata and location
 * on the Otto bus, and sets up navigation. Subscriber methods react to bus events: metadata
 * updates the expert and day status, the warning badge and the survey popup. Intents carrying a
 * city id or shortcut switch to the forecasts tab and select a city in CityPagerFragment, and
 * onResume re-requests metadata only after five minutes have passed.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerNearestCity;
import be.galsavo.kmi.meteo.common.bus.events.EventChangeRadarStyle;
import be.galsavo.kmi.meteo.common.bus.events.EventLocaleChanged;
import be.galsavo.kmi.meteo.common.bus.events.EventOnSuccessfulRegistration;
import be.galsavo.kmi.meteo.common.bus.events.EventRequestLocation;
import be.galsavo.kmi.meteo.common.bus.events.network.EventSearchNearestCity;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.DayStatusManager;
import be.galsavo.kmi.meteo.common.managers.MeteoLocationManager;
import be.galsavo.kmi.meteo.common.managers.MobileServicesManager;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.SurveyPopupManager;
import be.galsavo.kmi.meteo.common.managers.SvgManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.analytics.AnalyticsManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.Coordinates;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadata;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadataRequest;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadataSent;
import be.galsavo.kmi.meteo.common.models.settings.SurveyPopupModel;
import be.galsavo.kmi.meteo.common.utils.DeviceUtil;
import be.galsavo.kmi.meteo.common.utils.LocationUtil;
import be.galsavo.kmi.meteo.gui.fragments.CityPagerFragment;
import be.galsavo.kmi.meteo.gui.fragments.RadarStyleBottomSheetFragment;
import be.galsavo.kmi.meteo.manager.MeteoShortcutManager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellevex.toolkit.ui.BaseApplication;
import com.squareup.otto.Subscribe;

import java.util.Collection;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {

    /**
     * Empty marker event type with no fields; onShowReportingMap reacts to it by selecting the
     * observations tab.
     */
    public static class ShowReportingMap {

    }

    /**
     * Key under which onSaveInstanceState stores the selected tab's enum name.
     */
    private static final String EXTRA_SELECTED_TAB = "selected_view";
    /**
     * City id extra; tryRestoringCitySelection overwrites it with "" once used, so later onResume
     * calls don't select the same city again.
     */
    private static final String EXTRA_CITY_ID = "extra_city_id";

    /**
     * Five minutes, 300000 ms, the minimum gap between two metadata requests made from onResume.
     */
    private static final long REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(5);
    /**
     * Request code for the localization dialog's permission request, matched in
     * onRequestPermissionsResult.
     */
    private static final int LOCATION_REQUEST_CODE = 11097;

    /**
     * Time in epoch milliseconds of the last ObservationMetadataRequest, set in onCreate and
     * advanced by onResume.
     */
    private long mLastRefresh;

    private GestureDetectorCompat mDetector;

    @BindView(R.id.mto_activity_main_navigation)
    protected BottomNavigationView navigationView;

    /**
     * Kept in step with the NavController by the destination listener in setupBottomNavigation;
     * back handling and city restoring read it.
     */
    private Tab mSelectedTab = Tab.FORECASTS;
    /**
     * Remembers the last badge state so a theme refresh can redraw the warnings icon without new
     * metadata.
     */
    private boolean mShowWarningBadge;

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. Map.getOrDefault needs API 24, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private final ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        boolean isFineLocationGranted = Boolean.TRUE.equals(result.getOrDefault(
                android.Manifest.permission.ACCESS_FINE_LOCATION, false));
        boolean isCoarseLocationGranted = Boolean.TRUE.equals(result.getOrDefault(
                android.Manifest.permission.ACCESS_COARSE_LOCATION,false));
        // Either permission is enough, so a coarse-only grant still refreshes location and
        // searches for the nearest city.
        if (isFineLocationGranted || isCoarseLocationGranted) {
            MeteoLocationManager.getInstance().refreshLocation(new EventRequestLocation());
            // When no coordinates are available it posts (0.0, 0.0) together with false, so the
            // receiver can tell placeholder coordinates from real ones.
            MeteoLocationManager.getInstance().getCurrentCoordinates(coordinates -> BusProvider.getBus().post(new EventSearchNearestCity(coordinates != null ? coordinates : new Coordinates(0.0, 0.0), coordinates != null)));
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_main;
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, MainActivity.class);
    }

    /**
     * The id travels as EXTRA_CITY_ID and is consumed by tryRestoringCitySelection.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_CITY_ID, id);
        return intent;
    }

    /**
     * A random request code keeps pending intents for different cities from matching each other.
     * With FLAG_UPDATE_CURRENT, a matching pending intent would otherwise have its city extra
     * replaced.
     */
    public static PendingIntent createPendingIntent(String id) {
        Intent intent = new Intent(BaseApplication.getContext(), MainActivity.class);
        intent.putExtra(EXTRA_CITY_ID, id);
        intent.setClass(BaseApplication.getContext(), MainActivity.class);
        return PendingIntent.getActivity(BaseApplication.getContext(), new Random().nextInt(), intent, getPendingIntentFlagForVersion());
    }

    private static int getPendingIntentFlagForVersion() {
        // FLAG_IMMUTABLE is mandatory when targeting Android 12 and later; FLAG_UPDATE_CURRENT
        // refreshes extras of an existing match.
        return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * True when the stored launch count is 10 more than a multiple of 20. For 30, (30 + 10) % 20
     * is 0, so it returns true; for 20, it is 10, so false. This method only reads APP_LAUNCHED
     * and never increments it.
     */
    private boolean canShowRating() {
        SharedPreferences preferences = PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SETTINGS);
        long launches = preferences.getLong("APP_LAUNCHED", 0);
        return (launches == 10) || (launches + 10) % 20 == 0;
    }

    /**
     * Launches the system dialog for both location permissions; the answer arrives in
     * requestPermissionLauncher's callback.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void displayRunTimePopup() {

        requestPermissionLauncher.launch(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    /**
     * Play Store installs use the market scheme; any other install gets the appmarket scheme.
     */
    private String getAppUrlOnStore() {
        if (MobileServicesManager.getInstance().isPlayStore(this)) {
            return "market://details?id=" + getPackageName();
        }
        return "appmarket://details?id=" + getPackageName();
    }

    // Get package name of currently installed app store (e.g. Google Play Store)
    private String getStorePackageName() {
        // getInstallerPackageName returns null when no installer is recorded. In that case
        // setPackage(null) in requestRating leaves the intent unrestricted.
        try {
            final PackageManager packageManager = getPackageManager();
            return packageManager.getInstallerPackageName(packageManager.getApplicationInfo(getPackageName(), 0).packageName);
        } catch (PackageManager.NameNotFoundException anfe) {
            // Falls back to the Play Store package when the app's own info cannot be found.
            return "com.android.vending";
        }
    }

    /**
     * Opens the URL in a Custom Tab whose toolbar uses the current theme's background. Any
     * failure, such as no app able to open the URL, is swallowed, so callers such as the survey
     * handler still go on to record the answer.
     */
    private void goToTarget(String url) {
        try {
            CustomTabsIntent intent = new CustomTabsIntent.Builder()
                    .setToolbarColor(getResources().getColor(ThemeManager.getInstance().getTheme().resolve().getBackgroundColor()))
                    .enableUrlBarHiding()
                    .build();
            intent.launchUrl(this, Uri.parse(url));
        } catch (final Exception exception) {
            // Do nothing
        }
    }

    /**
     * Set by updateLocalizationRequested from either button of the localization dialog.
     */
    private boolean hasShownLocalizationAlready() {
        return PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SETTINGS).getBoolean("LOCALIZATION_ASKED", false);
    }

    /**
     * Nothing is shown while the activity is not visible or the permission is already held. The
     * dialog has no cancel listener, so dismissing it without a button leaves LOCALIZATION_ASKED
     * unset and it can appear on a later launch.
     */
    private void requestLocalization() {
        if (!isVisible() || LocationUtil.hasPermission(this)) {
            return;
        }
        new MaterialDialog.Builder(this)
                .title(R.string.localization_title)
                .backgroundColorRes(ThemeManager.getInstance().getTheme().resolve().getBackgroundColor())
                .content(R.string.localization_message)
                .positiveText(R.string.localization_ok)
                .negativeText(R.string.localization_nok)
                .onPositive((dialog, which) -> {
                    updateLocalizationRequested();
                    dialog.dismiss();
                    // The result comes back through onRequestPermissionsResult with
                    // LOCATION_REQUEST_CODE, not through requestPermissionLauncher.
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                            LOCATION_REQUEST_CODE);

                })
                .onNegative((dialog, which) -> {
                    updateLocalizationRequested();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The neutral button opens the store page and the positive button only declines; both set
     * RATING_ASKED, which stops further rating prompts. The negative button sets nothing, so the
     * dialog returns at the next launch count that canShowRating accepts.
     */
    private void requestRating() {
        SharedPreferences settingsPref = PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SETTINGS);
        new MaterialDialog.Builder(this)
                .title(R.string.rating_title)
                .backgroundColorRes(ThemeManager.getInstance().getTheme().resolve().getBackgroundColor())
                .content(R.string.rating_message)
                .positiveText(R.string.rating_nok)
                .negativeText(R.string.rating_later)
                .neutralText(R.string.rating_ok)
                .onNeutral((dialog, which) -> {
                    settingsPref.edit().putBoolean("RATING_ASKED", true).apply();
                    Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                    i.setData(Uri.parse(getAppUrlOnStore()));
                    // Restricts the view intent to the store that installed the app, so the
                    // matching store scheme is opened there.
                    i.setPackage(getStorePackageName());
                    startActivity(i);
                    dialog.dismiss();

                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive((dialog, which) -> {
                    settingsPref.edit().putBoolean("RATING_ASKED", true).apply();
                    dialog.dismiss();
                })
                .show();
    }

    private void setupBottomNavigation() {
        updateBottomNavigation();

        // A null tint list lets the day and night selector drawables show their own colours.
        navigationView.setItemIconTintList(null);

        // With a reselect listener set, tapping the current tab is not passed on as a new
        // selection, so the tab's destination is not navigated to again.
        navigationView.setOnNavigationItemReselectedListener(item -> {
            // Reselecting the current tab does nothing
        });

        NavController navController = Navigation.findNavController(this,
                R.id.mto_activity_main_navigation_host_fragment);

        NavigationUI.setupWithNavController(navigationView, navController);
        // Each destination label is mapped back to a Tab. Labels with no match become FORECASTS.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            mSelectedTab = Tab.fromLabel(destination.getLabel().toString());
        });

    }

    /**
     * Nothing happens for a null model or when SurveyPopupManager refuses the id. The positive
     * button opens the survey URL and records ANSWERED_STATUS, and the negative button records
     * NEVER_STATUS. Neutral and cancel both store the current time for that id.
     */
    private void showSurveyIfRequired(SurveyPopupModel surveyPopupModel) {

        if(surveyPopupModel == null){
            return;
        }
        if (SurveyPopupManager.getInstance().canShow(surveyPopupModel.getId())) {
            String id = surveyPopupModel.getId();
            new MaterialDialog.Builder(this)
                    .backgroundColorRes(ThemeManager.getInstance().getTheme().resolve().getBackgroundColor())
                    .title(surveyPopupModel.getTitle().getTextLocalised())
                    .content(surveyPopupModel.getMessage().getTextLocalised())
                    .positiveText(surveyPopupModel.getPositiveButton().getTextLocalised())
                    .neutralText(surveyPopupModel.getNeutralButton().getTextLocalised())
                    .negativeText(surveyPopupModel.getNegativeButton().getTextLocalised())
                    .onPositive((dialog, which) -> {
                        String link = surveyPopupModel.getUrl().getTextLocalised();
                        goToTarget(link);
                        updateManager(id, SurveyPopupManager.ANSWERED_STATUS);
                        dialog.dismiss();
                    }).onNegative((dialog, which) -> {
                updateManager(id, SurveyPopupManager.NEVER_STATUS);
                dialog.dismiss();
            })
                    .onNeutral((dialog, which) -> {
                        updateManager(id, System.currentTimeMillis());
                        dialog.dismiss();
                    })
                    .cancelListener(dialog -> {
                        updateManager(id, System.currentTimeMillis());
                        dialog.dismiss();
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Only acts while the forecasts tab is selected, because only there is a CityPagerFragment
     * among the nav host's children. If no pager is found, the extras stay untouched for a later
     * call.
     */
    private void tryRestoringCitySelection(Intent intent) {
        if(mSelectedTab != Tab.FORECASTS){
            return;
        }
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.mto_activity_main_navigation_host_fragment);

        FragmentManager manager = navHostFragment.getChildFragmentManager();
        // A tab switch just made is still pending: it is done first, so its pager can be found.
        manager.executePendingTransactions();
        Collection<Fragment> set = manager.getFragments();

        CityPagerFragment cityPagerFragment = null;
        for (Fragment f : set) {
            if (f instanceof CityPagerFragment) {
                cityPagerFragment = (CityPagerFragment) f;
                break;
            }
        }
        if (cityPagerFragment != null) {
            String stringCityId = intent.getStringExtra(EXTRA_CITY_ID);
            if (!TextUtils.isEmpty(stringCityId)) {
                cityPagerFragment.setSelectedCityId(stringCityId);
                // Overwriting with "" instead of removing still makes TextUtils.isEmpty true, so
                // the id is used once.
                intent.putExtra(EXTRA_CITY_ID, "");
            }

            // App shortcuts exist from API 25, so shortcut extras are only read there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ) {
                String shortcut = intent.getStringExtra("EXTRA_SHORTCUT");
                // Any non-empty shortcut is tracked. Only the current-location one also sets the
                // selection to null and clears the extra.
                if(!TextUtils.isEmpty(shortcut)){
                    MeteoShortcutManager.getInstance().trackShortcut(shortcut);
                    if (shortcut.equals("CURRENT_LOCATION_SHORTCUT_ID")) {
                        cityPagerFragment.setSelectedCityId(null);
                        intent.putExtra("EXTRA_SHORTCUT", "");
                    }

                }
            }
        }
    }

    /**
     * Only switches tab. The city itself is selected by tryRestoringCitySelection once the
     * forecasts tab is current.
     */
    private void tryRestoringTabForCitySelection(Intent intent) {
        String stringCityId = intent.getStringExtra(EXTRA_CITY_ID);
        if (!TextUtils.isEmpty(stringCityId)) {
            selectTab(Tab.FORECASTS);
        }
    }

    /**
     * Chooses night or day colours, text style and icons from the resolved theme. It runs on every
     * onResume, so a theme change made elsewhere shows on return.
     */
    private void updateBottomNavigation() {
        boolean isNightTheme = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;
        int tabBackgroundColor = isNightTheme ? R.color.mto_night_dark_bg : R.color.mto_tab_background_day;
        int tabTextAppearance = isNightTheme ? R.style.mto_TabTextAppearanceNight : R.style.mto_TabTextAppearance;

        navigationView.setBackgroundColor(getResources().getColor(tabBackgroundColor));
        navigationView.setItemBackground(new ColorDrawable(getResources().getColor(tabBackgroundColor)));
        navigationView.setItemTextAppearanceActive(tabTextAppearance);
        navigationView.setItemTextAppearanceInactive(tabTextAppearance);
        navigationView.getMenu().findItem(R.id.navigation_forecasts)
                .setIcon(isNightTheme ? R.drawable.mto_selector_tab_forecast_night : R.drawable.mto_selector_tab_forecast);
        // The warnings icon has badge variants, so it is redrawn through updateWarningBadge with
        // the remembered state.
        updateWarningBadge(mShowWarningBadge);
        navigationView.getMenu().findItem(R.id.navigation_preview)
                .setIcon(isNightTheme ? R.drawable.mto_selector_tab_preview_night : R.drawable.mto_selector_tab_preview);
        navigationView.getMenu().findItem(R.id.navigation_observations)
                .setIcon(isNightTheme ? R.drawable.mto_selector_tab_observations_night : R.drawable.mto_selector_tab_observations);
        navigationView.getMenu().findItem(R.id.navigation_settings)
                .setIcon(isNightTheme ? R.drawable.mto_selector_tab_settings_night : R.drawable.mto_selector_tab_settings);
    }

    /**
     * Stores the expert flag. Clearing it also resets EXPERT_POPUP_SHOWN to false.
     */
    private void updateExpertStatus(boolean isExpert) {
        PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.EXPERT).edit().putBoolean("EXPERT_KEY", isExpert).apply();
        if (!isExpert)
            PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.EXPERT).edit().putBoolean("EXPERT_POPUP_SHOWN", false).apply();
    }

    private void updateLocalizationRequested() {
        PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SETTINGS).edit().putBoolean("LOCALIZATION_ASKED", true).apply();
    }

    /**
     * The timestamp is either a status constant from SurveyPopupManager or the current time in
     * milliseconds, stored for the popup id.
     */
    private void updateManager(String uuid, long timestamp) {
        SurveyPopupManager.getInstance().addPopupToSet(uuid, timestamp);
    }

    private void updateUserLoggedIn(boolean isUserLoggedIn) {
        PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.USER).edit().putBoolean("USER_LOGGED_IN", isUserLoggedIn).apply();
    }

    /**
     * The badge is kept, so updateBottomNavigation shows it again in the current theme.
     */
    private void updateWarningBadge(boolean needBadge) {
        mShowWarningBadge = needBadge;
        // Picks among four drawables: badge or plain, each in a night and a day variant.
        boolean isNightTheme = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;

        if (isNightTheme) {
            navigationView.getMenu()
                    .findItem(R.id.navigation_warnings)
                    .setIcon(needBadge ? R.drawable.mto_selector_tab_warnings_badge_night : R.drawable.mto_selector_tab_warnings_night);
        } else {
            navigationView.getMenu()
                    .findItem(R.id.navigation_warnings)
                    .setIcon(needBadge ? R.drawable.mto_selector_tab_warnings_badge : R.drawable.mto_selector_tab_warnings);
        }

    }

    /**
     * A missing metadata object is replaced by a fallback built from fixed values, so every later
     * step still runs. The survey dialog is offered after the badge and status updates.
     */
    @Subscribe
    public void fetchMetadata(ObservationMetadataSent event) {
        ObservationMetadata metadata = event.getMetadata() != null ? event.getMetadata() : new ObservationMetadata("d", false, true, null, false, false);
        updateExpertStatus(metadata.IsExpertUser());
        DayStatusManager.setDayStatus(metadata.getDayNightStatus());
        DayStatusManager.setCanShowOpticalPhenomenonMenu(metadata.canShowOpticalPhenomenonMenu());
        updateWarningBadge(metadata.shouldShowWarningBulletInMainMenu());
        showSurveyIfRequired(metadata.getSurveyPopupModel());
        updateUserLoggedIn(metadata.isUserLoggedIn());
    }

    /**
     * Back from forecasts closes the activity; back from any other tab returns to forecasts
     * instead.
     */
    @Override
    protected void handleBackPress() {
        if (mSelectedTab == Tab.FORECASTS) {
            finish();
        } else {
            selectTab(Tab.FORECASTS);
        }
    }

    public void hideBottomNavigation() {
        navigationView.setVisibility(View.GONE);
    }

    @Subscribe
    public void onChangeRadarStyle(EventChangeRadarStyle event) {
        // The tag names the bottom sheet in the support fragment manager.
        RadarStyleBottomSheetFragment fragment = RadarStyleBottomSheetFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "RADAR_STYLE_BOTTOM_SHEET_DIALOG");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SVG cache is cleared on each creation, including the recreate done after a locale
        // change.
        SvgManager.getInstance().clearSvgCache();
        AnalyticsManager.getInstance().sendAppLaunchEventIfNeeded();

        // Without a finished wizard the activity hands over and returns at once, so no prompt, bus
        // request or navigation setup happens.
        if (!WizardManager.getInstance().hasFinishWizard()) {
            startActivity(WizardActivity.createIntent(this));
            finish();
            return;
        }
        SharedPreferences settingsPref = PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SETTINGS);
        boolean isLocalizationGranted = DeviceUtil.isLocationPermissionGranted();
        boolean ratingAsked = settingsPref.getBoolean("RATING_ASKED", false);
        boolean canRate = canShowRating() && !ratingAsked;

        // On API 31 and later a missing permission always leads to the system request, whatever
        // LOCALIZATION_ASKED says. Below that the custom dialog is shown once. Rating is offered
        // only when neither location branch fires; for example, launch 30 with location granted
        // and RATING_ASKED false shows the rating dialog.
        if (!isLocalizationGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            displayRunTimePopup();
        } else if (!isLocalizationGranted && !hasShownLocalizationAlready()) {
            requestLocalization();
        } else if (canRate) {
            requestRating();
        }

        // The metadata request carries the device id; its answer arrives in fetchMetadata.
        BusProvider.getBus().post(new ObservationMetadataRequest(NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId()));
        BusProvider.getBus().post(new EventRequestLocation());
        // Starts the five-minute window checked in onResume.
        mLastRefresh = System.currentTimeMillis();

        setupBottomNavigation();
        // On a cold start only the tab is restored here; the city is selected later by
        // tryRestoringCitySelection in onResume.
        tryRestoringTabForCitySelection(getIntent());
    }

    @Override
    protected void onDestroy() {
        AnalyticsManager.getInstance().sendScreenHit("session_kill");
        super.onDestroy();
    }

    @Subscribe
    public void onLocaleChange(EventLocaleChanged event) {
        // Recreating reloads every resource in the new locale.
        recreate();
    }

    @Subscribe
    public void onNearestCityReceived(AnswerNearestCity answer) {
        // The wizard city is replaced even when the answer holds no city.
        CityManager.getInstance().setWizardCity(answer.getCity());
        // Adds the city only if it has a non-empty id and is not already stored, so repeated
        // answers don't add duplicates.
        if (answer.getCity() != null && !TextUtils.isEmpty(answer.getCity().getId()) && !CityManager.getInstance().hasCity(answer.getCity())) {
            CityManager.getInstance().addCity(answer.getCity());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent in onResume still returns the launching intent;
        // the new intent's extras are applied here directly. The tab is switched first so
        // tryRestoringCitySelection sees FORECASTS.
        tryRestoringTabForCitySelection(intent);
        tryRestoringCitySelection(intent);
    }

    @Subscribe
    public void onRegistrationSuccessful(EventOnSuccessfulRegistration event) {
        updateUserLoggedIn(true);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only LOCATION_REQUEST_CODE is handled. grantResults follows the order of the requested
        // array, so index 0 is the fine location result.
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MeteoLocationManager.getInstance().refreshLocation(new EventRequestLocation());
                }
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        long currentTime = System.currentTimeMillis();
        // Example: with the last request at time t, resuming at t plus 4 minutes posts nothing,
        // while resuming at t plus 6 minutes posts a request and moves the window.
        if (mLastRefresh + REFRESH_INTERVAL < currentTime) {
            BusProvider.getBus().post(new ObservationMetadataRequest(NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId()));
            mLastRefresh = currentTime;
        }
        tryRestoringCitySelection(getIntent());
        updateBottomNavigation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The enum name is stored, for example "FORECASTS".
        outState.putString(EXTRA_SELECTED_TAB, mSelectedTab.toString());
    }

    @Subscribe
    public void onShowReportingMap(ShowReportingMap event) {
        selectTab(Tab.OBSERVATIONS);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * NavigationUI navigates to the menu item's id, so each Tab id must be both a menu item and a
     * destination in the nav graph.
     */
    public void selectTab(Tab tab) {
        NavController navController = Navigation.findNavController(this,
                R.id.mto_activity_main_navigation_host_fragment);
        if (navController != null) {
            // Navigates as a tab tap does: a plain navigate leaves the tab on the start
            // destination's back stack, which a later tap on the forecasts tab restores.
            NavigationUI.onNavDestinationSelected(navigationView.getMenu().findItem(tab.id), navController);
        }
    }

    public void showBottomNavigation() {
        // Guards against a call before the view is bound.
        if (navigationView != null) {
            navigationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each label must equal the label of its destination in the nav graph, because fromLabel
     * matches on destination labels.
     */
    public enum Tab {
        FORECASTS(R.id.navigation_forecasts, "navigation_forecasts"),
        WARNINGS(R.id.navigation_warnings, "navigation_warnings"),
        PREVIEW_CITY(R.id.navigation_preview, "navigation_preview"),
        OBSERVATIONS(R.id.navigation_observations, "navigation_observations"),
        SETTINGS(R.id.navigation_settings, "navigation_settings");

        int id;
        String label;

        Tab(int id, String label) {
            this.id = id;
            this.label = label;
        }

        /**
         * Linear scan over the five tabs. For example, "navigation_warnings" gives WARNINGS, and
         * any unknown label gives FORECASTS.
         */
        public static Tab fromLabel(String label) {
            for (Tab tab : Tab.values()) {
                if (tab.label.equals(label)) {
                    return tab;
                }
            }
            return FORECASTS;
        }
    }
}
