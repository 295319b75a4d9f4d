/*
 * Application class that, on creation, counts launches, registers a connectivity receiver and
 * itself as activity lifecycle listener, and sets up storage, server, crash reporting, logging,
 * locale, managers and push. On the first launch after certain versions, it deletes each saved
 * city's cached picture folders and clears forecast and radar caches, then refreshes all widgets.
 * Pausing any activity stores a timestamp that resuming reads back. After at least one whole hour
 * away, the city page selection resets and the user returns to the forecasts tab. App shortcuts
 * are refreshed on both events from API 25.
 */
package be.galsavo.kmi.meteo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import be.galsavo.kmi.meteo.common.Constants;
import be.galsavo.kmi.meteo.common.Environment;
import be.galsavo.kmi.meteo.common.managers.AlertManager;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.ForeCastManager;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.RadarPicturesManager;
import be.galsavo.kmi.meteo.common.managers.RainProfileManager;
import be.galsavo.kmi.meteo.common.managers.VersionManager;
import be.galsavo.kmi.meteo.common.managers.analytics.AnalyticsManager;
import be.galsavo.kmi.meteo.common.managers.generals.AppLocaleManager;
import be.galsavo.kmi.meteo.common.managers.generals.EnvironmentPrefManager;
import be.galsavo.kmi.meteo.common.managers.generals.FileManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.network.Server;
import be.galsavo.kmi.meteo.common.receivers.NetworkStateReceiver;
import be.galsavo.kmi.meteo.common.services.MeteoServices;
import be.galsavo.kmi.meteo.common.utils.BuildConfigUtils;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.manager.MeteoShortcutManager;
import be.galsavo.kmi.meteo.manager.PlatformCrashReportingManager;
import be.galsavo.kmi.meteo.manager.PlatformPushManager;
import be.galsavo.kmi.meteo.widget.WidgetManager;

import com.sellevex.toolkit.twig.Twig;
import com.sellevex.toolkit.ui.AppContext;
import com.sellevex.toolkit.ui.BaseApplication;
import com.sellevex.toolkit.utils.AppInfoUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.builder.StandardToStringStyle;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

@Keep
public class MeteoApp extends BaseApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * A missing APP_LAUNCHED key reads as 0, so the first launch stores 1; apply writes the new
     * total asynchronously.
     */
    private void incrementApplaunch() {
        SharedPreferences settings_sharedPrefrences = PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SETTINGS);
        long appLaunchedTotal = settings_sharedPrefrences.getLong("APP_LAUNCHED", 0L) + 1;
        settings_sharedPrefrences.edit().putLong("APP_LAUNCHED", appLaunchedTotal).apply();
    }

    /**
     * Supplies the enable flag to the Twig builder in initLogger, so with false that logger stays
     * off.
     */
    public static boolean isLogActivated() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate; MultiDex.install here lets classes in secondary dex files load
        // before any application code uses them.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        MultiDex.install(this);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        // Saved on every pause so that onActivityResumed can measure how long the app was left.
        PreferencesManager.getInstance().saveLastActivityTimestamp();
        // Shortcut APIs exist only from API 25 (N_MR1), hence the guard here and again on resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            MeteoShortcutManager.getInstance().updateShortcuts();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        // Reads the timestamp written by onActivityPaused.
        long lastActivity = PreferencesManager.getInstance().getLastActivityTimestamp();
        // A period in hours only, so getHours counts whole hours: 1 h 30 min gives 1, 45 min gives
        // 0 and 1 day gives 24.
        Period sinceActivityPeriod = new Period(lastActivity, new DateTime().getMillis(), PeriodType.hours());
        EnvironmentPrefManager.get();
        // Only one or more whole hours away triggers the reset: 59 minutes gives 0 and changes
        // nothing, 2 h 10 min gives 2 and resets the page to the first city.
        if (sinceActivityPeriod.getHours() > 0) {
            PreferencesManager.getInstance().getPreferences().edit().putInt("current_city_page_selected", 0).apply();
            // MainActivity switches tab in place; any other activity hands over to a newly started
            // MainActivity.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).selectTab(MainActivity.Tab.FORECASTS);
            } else {
                Intent startApp = new Intent();
                startApp.setClass(this, MainActivity.class);
                // NEW_TASK is needed because this starts from the Application context, not an
                // Activity; CLEAR_TOP finishes activities above an existing MainActivity instead
                // of stacking another.
                startApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startApp);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            MeteoShortcutManager.getInstance().updateShortcuts();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    private void initCrashReporter() {
        // The manager is registered against this application and not kept afterwards.
        PlatformCrashReportingManager crashReportingManager = new PlatformCrashReportingManager();
        crashReportingManager.register(this);
    }

    private void initLogger() {
        Twig.Builder builder = new Twig.Builder();
        // Short class names, one stack entry per log line, and output enabled only when
        // isLogActivated returns true.
        builder.showFullyQualifiedClassNames(false).setMaxStackEntries(1).enable(isLogActivated());
        builder.build();
    }

    private void initReflexiveToString() {
        // Sets the process-wide default for ToStringBuilder, so reflective toString output shows
        // short class names with field names.
        StandardToStringStyle style = new StandardToStringStyle();
        style.setUseShortClassName(true);
        style.setUseFieldNames(true);
        ToStringBuilder.setDefaultStyle(style);
    }

    private void initManagers() {
        // The IRM flavor follows the user's current locale; every other flavor is set to
        // UserLocaleManager.sNederlands. The locale is set before the managers below are
        // initialized.
        if (BuildConfigUtils.isIrm()) {
            Locale currentSystemLocale = UserLocaleManager.getInstance().getCurrentLocale();
            AppLocaleManager.getInstance().setLocale(this, currentSystemLocale);
        } else {
            AppLocaleManager.getInstance().setLocale(this, UserLocaleManager.sNederlands);
        }
        RadarPicturesManager.getInstance().initialize();
        ForeCastManager.getInstance().initialize();
        RainProfileManager.getInstance().initialize();
        MeteoServices.getInstance().initialize();
        AlertManager.getInstance().initialize();
        NotificationManager.getInstance().initialize();
        CityManager.getInstance().initialize();
        // Only fetches the singleton, creating it here; onCreate later asks it about first
        // launches after given versions.
        VersionManager.getInstance();
        // Analytics is initialized last, after the data managers.
        initAnalyticsManager();
    }

    private void initPushMessage() {
        PlatformPushManager pushManager = new PlatformPushManager();
        pushManager.register();
    }

    private void initAnalyticsManager() {
        AnalyticsManager.getInstance().initialize(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Twig.i("MeteoApp", "AppInfoUtil.getVersionCode(this) : " + AppInfoUtil.getVersionCode(this));
        incrementApplaunch();
        // The receiver gets connectivity broadcasts for the life of the process, since nothing
        // here unregisters it.
        registerReceiver(new NetworkStateReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // From here, every activity's pause and resume in this process goes through the callbacks
        // above.
        registerActivityLifecycleCallbacks(this);
        AppContext.init(this);
        Hawk.init(this).setPassword("HAWK_PASSWORD_PLACEHOLDER").setLogLevel(LogLevel.FULL).setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM).build();
        // The environment returned right after init supplies the server URL passed to Server.
        EnvironmentPrefManager.init(Constants.DEFAULT_ENVIRONMENT);
        Environment environment = EnvironmentPrefManager.get();
        // The second argument is RMI for the IRM flavor and KNMI for any other.
        Server.getInstance().init(environment.getServerUrl(), BuildConfigUtils.isIrm() ? "RMI" : "KNMI", false);
        initCrashReporter();
        initLogger();
        initReflexiveToString();
        initManagers();
        initPushMessage();
        // Cleanup runs when either check holds, on the first launch after 2.2.2 or after 4.0.0.
        if (VersionManager.getInstance().isFirstLaunchAfter(VersionManager.Version.VERSION_2_2_2) || VersionManager.getInstance().isFirstLaunchAfter(VersionManager.Version.VERSION_4_0_0)) {
            List<City> savedCities = CityManager.getInstance().getSavedCities();
            for (City city : savedCities) {
                // Null entries in the saved-city list are skipped.
                if (city != null) {
                    // Both folders sit under the city's folder, keyed by its id; each is deleted
                    // recursively only if it already exists.
                    File forecastPictureFolder = new File(FileManager.getCityFolder(city.getId()) + File.separator + "pictures_forecast");
                    File rainProfilePictuteFolder = new File(FileManager.getCityFolder(city.getId()) + File.separator + "pictures_rain_profile");
                    if (forecastPictureFolder.exists()) {
                        FileManager.getInstance().recursiveDelete(forecastPictureFolder);
                        Twig.e("MeteoApp", " :forecastPictureFolder ");
                    }
                    if (rainProfilePictuteFolder.exists()) {
                        FileManager.getInstance().recursiveDelete(rainProfilePictuteFolder);
                        Twig.e("MeteoApp", " :forecastPictureFolder ");
                    }
                }
            }
            // Once per-city pictures are gone, cached forecasts and radar picture folders are
            // cleared as well.
            ForeCastManager.getInstance().clear();
            RadarPicturesManager.getInstance().deletePicturesFolders();
        }
        // Runs on every start, after managers and any cleanup, so widgets are redrawn from the
        // current state.
        WidgetManager.getInstance().refreshAllWidgets();
    }
}
