/*
 * Shows the weather for one city as a page of a city pager (DEFAULT) or as a standalone preview
 * (PREVIEW_CITY). It talks to the rest of the app only over the Otto bus: postRefresh posts
 * forecast or location requests, and the @Subscribe methods receive the answers. onViewCreated and
 * onResume first ask ForeCastManager for cached weather and then refresh. For the current-location
 * city, a refresh requests a location, and onLocationAcquired turns coordinates into a forecast
 * request while a 20-second timer watches for a timeout. Answers end in onForecastFetch, which
 * stores mWeather and redraws through updateView, while a 2-minute handler chain keeps a visible
 * page fresh.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetForecasts;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetRadarPictures;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerRequestLocation;
import be.galsavo.kmi.meteo.common.bus.events.EventConnectionError;
import be.galsavo.kmi.meteo.common.bus.events.EventForecastFragmentNewScroll;
import be.galsavo.kmi.meteo.common.bus.events.EventLocaleChanged;
import be.galsavo.kmi.meteo.common.bus.events.EventLocationUnavailable;
import be.galsavo.kmi.meteo.common.bus.events.EventOnConnectedToNetwork;
import be.galsavo.kmi.meteo.common.bus.events.EventRequestLocation;
import be.galsavo.kmi.meteo.common.bus.events.EventRequestLocationFailed;
import be.galsavo.kmi.meteo.common.bus.events.EventRequestSelectWarningsCountry;
import be.galsavo.kmi.meteo.common.bus.events.PlatformEventRequestLocationDialog;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetForecastsCoordinates;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetForecastsForCity;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.ForeCastManager;
import be.galsavo.kmi.meteo.common.managers.MeteoLocationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.analytics.AnalyticsManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.Coordinates;
import be.galsavo.kmi.meteo.common.models.forecast.DayObservation;
import be.galsavo.kmi.meteo.common.models.forecast.Forecast;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;
import be.galsavo.kmi.meteo.common.models.location.ConnectionResult;
import be.galsavo.kmi.meteo.common.utils.DateUtils;
import be.galsavo.kmi.meteo.common.utils.DeviceUtil;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.views.layouts.forecasts.DaysObservationView;
import be.galsavo.kmi.meteo.gui.views.layouts.forecasts.ForecastGraphsView;
import be.galsavo.kmi.meteo.gui.views.layouts.forecasts.ForecastWarningsView;
import be.galsavo.kmi.meteo.gui.views.layouts.forecasts.HourlyView;
import be.galsavo.kmi.meteo.gui.views.layouts.forecasts.ObservationView;
import be.galsavo.kmi.meteo.gui.views.layouts.forecasts.module.ForecastModulesView;
import be.galsavo.kmi.meteo.gui.views.layouts.radar.RadarView;
import be.galsavo.kmi.meteo.gui.views.widgets.CircleIndicatorView;
import be.galsavo.kmi.meteo.gui.views.widgets.ForecastStateView;
import be.galsavo.kmi.meteo.gui.views.widgets.NotifyingScrollView;
import be.galsavo.kmi.meteo.manager.MeteoShortcutManager;
import be.galsavo.kmi.meteo.utils.ShareUtils;
import be.galsavo.kmi.meteo.utils.SnackbarUtils;
import be.galsavo.kmi.meteo.utils.UiUtils;
import be.galsavo.kmi.meteo.widget.WidgetManager;
import be.galsavo.kmi.meteo.widget.fragment.WidgetBottomSheetFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellevex.toolkit.utils.ConverterUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Extends MenuFragment, from which mToolbar and mToolbarSeparator come, and overrides its
 * setupViews, applyTheme, getScreenTitle and getLayoutResId hooks.
 */
public class ForeCastFragment extends MenuFragment {

    /**
     * Public because the same key serves as the fragment argument and as the result extra that
     * onClickAddCity hands back to the calling activity.
     */
    public static final String ARG_CITY = "arg_city_name";
    private static final String ARG_MODE = "arg_mode";
    /**
     * Request codes given to the two startResolutionForResult calls, so the results of the
     * settings dialog and the connection error resolution can be told apart.
     */
    private static final int REQUEST_CHECK_SETTINGS = 10000;
    private static final int REQUEST_RESOLVE_ERROR = 2000;
    /**
     * Static, so one scroll offset is shared by every instance: the scroll listener writes it, and
     * onForecastFetch replays it so pages swiped to open at the same height.
     */
    public static int sCurrentScroll;

    @BindView(R.id.mto_fragment_forecast_root_view)
    protected View mRootView;
    @BindView(R.id.mto_fragment_forecast_loader)
    protected View mLoaderView;
    @BindView(R.id.mto_fragment_forecast_radar_view)
    protected RadarView mRadarView;
    @BindView(R.id.mto_fragment_forecast_observation_view)
    protected ObservationView mObservationView;
    @BindView(R.id.mto_fragment_forecast_scroll_view)
    protected NotifyingScrollView mScrollView;
    @BindView(R.id.mto_fragment_forecast_modules_view)
    protected ForecastModulesView mModulesView;
    @BindView(R.id.mto_fragment_forecast_subtitle)
    protected TextView mSubtitle;
    @BindView(R.id.mto_fragment_city_pager_view_page_indicator)
    protected CircleIndicatorView mCirclePageIndicator;
    @BindView(R.id.mto_fragment_forecast_view_state)
    protected ForecastStateView mForecastStateView;
    @BindView(R.id.mto_fragment_forecast_hourly_view)
    protected HourlyView mHourlyView;
    @BindView(R.id.mto_fragment_forecast_settings_button)
    protected Button mLocationTimeOutButton;
    @BindView(R.id.mto_fragment_forecast_days_observation_view)
    protected DaysObservationView mDaysObservationView;
    @BindView(R.id.mto_fragment_forecast_warnings_view)
    protected ForecastWarningsView mForecastWarningsView;
    @BindView(R.id.mto_fragment_forecast_linear_layout)
    protected LinearLayout mRootLinearLayout;
    @BindView(R.id.mto_fragment_forecast_weather_background)
    protected ImageView mWeatherBackground;
    @BindView(R.id.mto_fragment_forecast_add_city_button)
    protected View mAddCityButton;
    @BindView(R.id.mto_fragment_forecast_location_timeout_layout)
    protected LinearLayout mLocationTimeOutLayout;
    @BindView(R.id.mto_fragment_forecast_graphs_view)
    protected ForecastGraphsView mGraphsView;
    /**
     * Replaced in onCreate by the mode stored in the arguments by newInstance.
     */
    private Mode mMode = Mode.DEFAULT;
    /**
     * Set to false by any connection error; onInternetAvailable refreshes only on the change back
     * from false.
     */
    private boolean mIsOnline = true;
    /**
     * Last weather received for this city; null means nothing is on screen, which is what shows
     * the loader and the error snackbar.
     */
    private Weather mWeather;
    /**
     * Last known position; postRefresh reuses it to request a forecast at once while a new
     * location is still pending.
     */
    private Coordinates mCurrentCoordinates;

    /**
     * Carries the self-rescheduling 2-minute refresh chain; stopWeatherUpdate empties it.
     */
    private Handler mRefreshHandler = new Handler();
    /**
     * Delays the scroll restore in onForecastFetch; earlier pending restores are dropped before
     * each new one.
     */
    private Handler mScrollHandler = new Handler();
    private boolean mIsRefreshing;
    private boolean mIsVisible;
    private boolean mIsPaused;
    /**
     * Rebuilt by each startLocationTimeOutTimer call; may be null until the first location
     * refresh.
     */
    private CountDownTimer mLocationTimeOutTimer;
    /**
     * Read from the arguments in onCreate; every id comparison in this class goes through it.
     */
    @NonNull
    private City mCity;


    /**
     * Asks ForeCastManager for the stored weather of the city instead of waiting for the network.
     */
    private void displayFromCache(City city) {
        ForeCastManager.getInstance().produceWeatherFromCache(city);
    }

    public static ForeCastFragment newInstance(@NonNull City city) {
        return newInstance(Mode.DEFAULT, city);
    }

    /**
     * Compares ids with the current-location city; a null id matches only another null id, so a
     * city with id null equals the current-location city only when that one has no id either.
     */
    private boolean isCurrentLocationCity() {
        if (mCity.getId() == null) {
            return CityManager.getInstance().getCurrentLocationCity().getId() == null;
        }
        return mCity.getId().equals(CityManager.getInstance().getCurrentLocationCity().getId());
    }

    /**
     * Both the location service and the runtime permission are needed; either one missing counts
     * as disabled.
     */
    private boolean isLocationEnabled() {
        return MeteoLocationManager.isLocationEnabled() && DeviceUtil.isLocationPermissionGranted();
    }

    private boolean isPreview() {
        return mMode == Mode.PREVIEW_CITY;
    }

    /**
     * Re-entry guard. mIsRefreshing is cleared by a non-local forecast answer, a connection error,
     * a failed location request, an unavailable location, or when no location can be requested
     * here. Until one of those happens, further
     * calls only hide the loader. The loader shows only while no weather is displayed, so a
     * refresh keeps old data on screen.
     */
    private void postRefresh() {
        if (mIsRefreshing) {
            mLoaderView.setVisibility(View.GONE);
            return;
        }
        mIsRefreshing = true;
        mForecastStateView.setVisibility(View.GONE);
        mLocationTimeOutLayout.setVisibility(View.GONE);
        mObservationView.setVisibility(isPreview() ? View.GONE : View.VISIBLE);
        mLoaderView.setVisibility(mWeather == null ? View.VISIBLE : View.GONE);
        // The current-location page needs a location fix; any other city is fetched by city
        // directly.
        if (isCurrentLocationCity()) {
            // Refresh also goes ahead when location is off but other saved cities exist; otherwise
            // the permission view is shown.
            if (isLocationEnabled() || !CityManager.getInstance().getSavedCitiesNoCurrentLocation().isEmpty()) {
                updateObservationView(CityManager.getInstance().getCurrentLocationCity().getName());
                if (MeteoLocationManager.getInstance().hasLocationNetworkProvider()) {
                    // Same check as before the branch, repeated because updateObservationView may
                    // have run in between.
                    mLoaderView.setVisibility(mWeather == null ? View.VISIBLE : View.GONE);
                    startLocationTimeOutTimer();
                    // Order matters: the timer starts before the request so a location that never
                    // arrives still ends in the timeout layout.
                    BusProvider.getBus().post(new EventRequestLocation());
                    // Uses the previous coordinates so data appears before the new fix arrives;
                    // onLocationAcquired posts again with fresh ones.
                    if (mCurrentCoordinates != null) {
                        BusProvider.getBus().post(new EventGetForecastsCoordinates(mCurrentCoordinates,
                                UserLocaleManager.getInstance().getCurrentLocale().getLanguage()));
                    }
                } else {
                    mIsRefreshing = false;
                    // The provider check is false in this branch, so the no-location state is
                    // shown with the loader hidden.
                    showNoLocationView(!MeteoLocationManager.getInstance().hasLocationNetworkProvider());
                }
            } else {
                mIsRefreshing = false;
                showNoLocationPermissionView();
            }
        } else {
            // mIsRefreshing stays true until onForecastFetch receives a non-source-locale answer
            // for this city or a connection error arrives.
            BusProvider.getBus().post(new EventGetForecastsForCity(mCity,
                    UserLocaleManager.getInstance().getCurrentLocale().getLanguage()));
        }
    }

    private void prepareDailyForecast(List<DayObservation> dayObservationList) {
        mDaysObservationView.setDayObservationList(dayObservationList);
    }

    private void prepareHourlyObservation(Forecast forecast) {
        mHourlyView.setHourlyForecast(forecast.getHourObservationList());
    }

    /**
     * Needs observation and forecast; without them the radar country, the warnings and the click
     * listener are all left as they were.
     */
    private void preparePager(Weather weather) {
        if (weather == null || weather.getObservation() == null || weather.getForecast() == null) {
            return;
        }
        mRadarView.setCountry(weather.getCountry());
        // Warnings are set only when the forecast asks for the warning tab and the list is
        // non-empty; an empty list leaves the previous warnings in the view.
        if (weather.getForecast().showWarningTab() &&
                weather.getForecast().getWarningList() != null && !weather.getForecast().getWarningList().isEmpty()) {
            mForecastWarningsView.setWarnings(weather.getForecast().getWarningList());
        }
        mForecastWarningsView.setOnWarningClickListener(warning -> {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).selectTab(MainActivity.Tab.WARNINGS);
            }
            // Reads mWeather at click time, not the weather passed in, and posts the country 500
            // ms after the tab switch is requested.
            if (mWeather != null) {
                new Handler().postDelayed(
                        () -> BusProvider.getBus().post(new EventRequestSelectWarningsCountry(mWeather.getCountry())),
                        500);
            }
        });
    }

    /**
     * Called from updateView on API 26 and above; the item is hidden when pinning is not allowed
     * or this city's shortcut already exists, judged at the time of the last redraw.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void preparePinShortcutMenu() {
        MenuItem item = mToolbar.getMenu().findItem(R.id.mto_menu_forecast_pin_shortcut);
        if (item == null) {
            return;
        }
        boolean showMenu = MeteoShortcutManager.getInstance().isAllowedToPinShortcut();
        boolean isAlreadyPinned = MeteoShortcutManager.getInstance().isShortcutPinned(mCity.getId());
        item.setVisible(showMenu && !isAlreadyPinned);
        item.setOnMenuItemClickListener(menuItem -> {
            MeteoShortcutManager.getInstance().pinShortcut(mCity);
            return true;
        });
    }

    /**
     * Not offered for the current-location page; the bottom sheet receives only the city id.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void preparePinWidgetMenu() {
        MenuItem item = mToolbar.getMenu().findItem(R.id.mto_menu_forecast_pin_widget);
        if (item == null) {
            return;
        }
        item.setVisible(!isCurrentLocationCity() && WidgetManager.getInstance().isAllowedToPinWidget());
        item.setOnMenuItemClickListener(menuItem -> {
            DialogFragment newFragment = WidgetBottomSheetFragment.newInstance(mCity.getId());
            try {
                if (isAdded()) {
                    newFragment.show(getParentFragmentManager(), "WIDGET_BOTTOM_SHEET_DIALOG");
                }
                return true;
            } catch (IllegalStateException e) {
                return false;
            }
        });
    }

    /**
     * The lambda captures this weather object; each updateView replaces the listener, so sharing
     * always uses the latest redraw.
     */
    private void prepareShareMenu(Weather weather) {
        MenuItem item = mToolbar.getMenu().findItem(R.id.mto_menu_forecast_share);
        if (item == null) {
            return;
        }
        item.setOnMenuItemClickListener(menuItem -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return false;
            }
            ShareUtils.shareWeather(activity, weather);
            return true;
        });
    }


    /**
     * When location is off and other cities exist, the current-location page is not in the pager,
     * so the count excludes it and the position shifts down by one: with cities A, B, C after the
     * location entry and location off, count is 3 and city B at position 2 shows as dot 1.
     */
    private void refreshViewPagerIndicator() {
        int count;
        if (isLocationEnabled() || CityManager.getInstance().getSavedCitiesNoCurrentLocation().isEmpty()) {
            count = CityManager.getInstance().getSavedCities().size();
        } else {
            count = CityManager.getInstance().getSavedCitiesNoCurrentLocation().size();
        }
        // A single page, or preview mode, hides the dots.
        mCirclePageIndicator.setVisibility(!isPreview() && count > 1 ? View.VISIBLE : View.GONE);
        mCirclePageIndicator.setTotalCount(count);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mCirclePageIndicator.setFillColor(UiUtils.fetchTextColorPrimary(activity));
        }
        mCirclePageIndicator.setPageFillColor(getResources().getColor(R.color.mto_text_primary_color_semi_alpha, null));
        int position = CityManager.getInstance().getPosition(mCity);
        mCirclePageIndicator.setCurrentItem(position - (isLocationEnabled() ? 0 : 1));
        // The location icon marks the first dot only when the current-location page is really
        // present.
        if (isLocationEnabled()) {
            mCirclePageIndicator.setFirstIconDrawable(R.drawable.mto_ic_my_location_alpha_24dp, R.drawable.mto_ic_my_location_24dp);
        }
    }

    /**
     * Runs every 2 minutes and reschedules while the page is visible and resumed, refreshing when
     * weather is missing or older than 2 minutes. Otherwise the chain stops until
     * setUserVisibleHint(true) starts it again.
     */
    private void scheduleWeatherUpdate() {
        mRefreshHandler.postDelayed(() -> {
            if (mIsVisible && isResumed()) {
                // Refreshes only when nothing is shown or the data was created more than 2 minutes
                // ago, so an answer that just arrived is not fetched again.
                if (mWeather == null || mWeather.getCreationDateTime().isBefore(DateTime.now().minusMinutes(2))) {
                    postRefresh();
                }
                // Rescheduling happens only inside the check, so one pass while hidden or paused
                // ends the chain.
                scheduleWeatherUpdate();
            }
        }, Duration.standardMinutes(2).getMillis());
    }

    private void showEmptyObservationView() {
        // Clears the observation but keeps the city name of the last weather, or an empty name if
        // none.
        mObservationView.setObservation(null, mWeather != null ? mWeather.getCityName() : "");
    }

    /**
     * Shows the permission prompt in place of the forecast; the cities button is offered only when
     * no other saved city exists to swipe to.
     */
    private void showNoLocationPermissionView() {
        updateView(null);
        mLoaderView.setVisibility(View.GONE);
        mForecastStateView.setLocationPermissionVisible(true);
        mForecastStateView.setLocationVisible(false);
        mForecastStateView.setVisibility(View.VISIBLE);
        mObservationView.setVisibility(View.GONE);
        if (CityManager.getInstance().getSavedCitiesNoCurrentLocation().isEmpty()) {
            mForecastStateView.setCitiesButtonVisible(true);
        }
    }

    /**
     * With visible false this only hides the state view and restores the observation, without
     * clearing the forecast; the cities button is changed only when no other saved city exists.
     */
    private void showNoLocationView(boolean visible) {
        if (visible) {
            updateView(null);
            mLoaderView.setVisibility(View.GONE);
        }
        mObservationView.setVisibility(visible || isPreview() ? View.GONE : View.VISIBLE);
        mForecastStateView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mForecastStateView.setLocationVisible(visible);
        mForecastStateView.setLocationPermissionVisible(false);
        if (CityManager.getInstance().getSavedCitiesNoCurrentLocation().isEmpty()) {
            mForecastStateView.setCitiesButtonVisible(visible);
        }
    }

    private void showOverflowMenu(boolean show) {
        Menu menu = mToolbar.getMenu();
        // Preview mode has no inflated menu, so the group is left alone there.
        if (!isPreview() && menu != null) {
            menu.setGroupVisible(R.id.mto_menu_forecast_group, show);
        }
    }

    /**
     * 20 seconds, ticking every second; each tick cancels the timer as soon as the
     * current-location page has weather.
     */
    private void startLocationTimeOutTimer() {
        long timeOut = 1000 * 20;
        long countDownInterval = 1000;
        mLocationTimeOutTimer = new CountDownTimer(timeOut, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isCurrentLocationCity() && mWeather != null) {
                    mLocationTimeOutLayout.setVisibility(View.GONE);
                    mLocationTimeOutTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against the views being unbound when the timer ends after the view is
                // gone.
                if (mLocationTimeOutLayout == null) {
                    return;
                }
                mLoaderView.setVisibility(View.GONE);
                if (isCurrentLocationCity()) {
                    // The timeout layout appears only if there is still no weather and no state
                    // view already explains the gap.
                    if (mWeather == null && mForecastStateView != null && mForecastStateView.getVisibility() == View.GONE) {
                        mLocationTimeOutLayout.setVisibility(View.VISIBLE);
                    } else {
                        mLocationTimeOutLayout.setVisibility(View.GONE);
                    }
                }
            }
        };
        mLocationTimeOutTimer.start();
    }

    private void stopWeatherUpdate() {
        // A null token removes every pending callback, which ends the refresh chain.
        mRefreshHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Null coordinates are stored too, which stops postRefresh from reusing a stale position; only
     * non-null ones trigger a request and stop the timeout timer.
     */
    private void updateCoordinates(@Nullable Coordinates coordinates) {
        mCurrentCoordinates = coordinates;
        if (mCurrentCoordinates != null) {
            BusProvider.getBus().post(new EventGetForecastsCoordinates(mCurrentCoordinates,
                    UserLocaleManager.getInstance().getCurrentLocale().getLanguage()));
            if (mLocationTimeOutTimer != null) {
                mLocationTimeOutTimer.cancel();
            }
        }
    }

    private void updateObservationView() {
        // Falls back to an empty city name when no weather exists yet.
        updateObservationView(mWeather != null ? mWeather.getCityName() : "");
    }

    private void updateObservationView(String cityName) {
        // The observation may be null while the name is set, which is how the current-location
        // name shows before any data.
        mObservationView.setObservation(mWeather != null ? mWeather.getObservation() : null, cityName);
    }


    private void updateView(Weather weather) {

        // Returns when the bound views are absent, so late bus answers after the view is gone do
        // nothing.
        if (mDaysObservationView == null) {
            return;
        }
        mDaysObservationView.setVisibility(weather == null ? View.GONE : View.VISIBLE);
        // Warnings and hourly rows need an observation, unlike the daily list, which only needs a
        // weather object.
        mForecastWarningsView.setVisibility((weather == null || weather.getObservation() == null) ? View.GONE : View.VISIBLE);
        mHourlyView.setVisibility((weather == null || weather.getObservation() == null) ? View.GONE : View.VISIBLE);
        // Menu entries such as share make sense only with data, so the group follows weather !=
        // null.
        showOverflowMenu(weather != null);
        if (weather == null) {
            showEmptyObservationView();
        } else {
            mRadarView.setWeather(weather, isPreview());
            mLocationTimeOutLayout.setVisibility(View.GONE);
            // The "updated on" subtitle appears only for data created more than 2 hours ago, which
            // mostly happens with cached weather.
            if (weather.getCreationDateTime().isBefore(DateTime.now().minusHours(2))) {
                String subtitle = String.format(getString(R.string.mto_updated_on_format),
                        DateUtils.printDateTime(weather.getCreationDateTime(), false, true));
                mSubtitle.setText(subtitle);
                mSubtitle.setVisibility(View.VISIBLE);
            } else {
                mSubtitle.setVisibility(View.GONE);
            }
            if (!isPreview()) {
                prepareShareMenu(weather);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    preparePinShortcutMenu();
                    preparePinWidgetMenu();
                }
            }
            updateObservationView();
            // The theme is reapplied with each forecast redraw, and the pager, hourly and daily
            // views are filled only when a forecast exists.
            if (weather.getForecast() != null) {
                applyTheme(ThemeManager.getInstance().getTheme().resolve());
                preparePager(weather);
                prepareHourlyObservation(weather.getForecast());
                prepareDailyForecast(weather.getForecast().getDayObservationList());
            }
            // Reads the stored mWeather, which onForecastFetch sets to this same object just
            // before calling.
            if (mWeather.getForecast() != null && mWeather.getForecast().getGraph() != null && mWeather.getForecast().getGraph().getSvgs() != null) {
                mGraphsView.setSvgs(mWeather.getForecast().getGraph().getSvgs());
            }
            // Modules are replaced only when the list is non-empty, so an empty list keeps the old
            // modules on screen.
            if (!mWeather.getForecastModules().isEmpty()) {
                mModulesView.setModules(mWeather.getForecastModules());
            }
        }
    }

    /**
     * Preview gets a back icon and a white toolbar without a menu; the default mode inflates the
     * menu that the share and pin items are later looked up in.
     */
    @Override
    protected void setupViews(View view) {
        super.setupViews(view);
        if (isPreview()) {
            mToolbar.setNavigationIcon(R.drawable.mto_ic_back_blue);
            mToolbar.setTitleTextColor(getResources().getColor(R.color.mto_day_bg));
            mToolbar.setBackgroundColor(getResources().getColor(R.color.mto_white));
            mToolbar.setSubtitleTextColor(getResources().getColor(R.color.mto_day_bg));
            ViewCompat.setElevation(mToolbar, getResources().getDimension(R.dimen.mto_margin_xs));
        } else {
            mToolbar.inflateMenu(R.menu.mto_menu_forecast);
        }
        mToolbarSeparator.setVisibility(View.INVISIBLE);
    }

    /**
     * The night theme shows the background image; other themes hide it while keeping its space in
     * the layout.
     */
    @Override
    protected void applyTheme(ThemeManager.Theme currentTheme) {
        mRootView.setBackgroundResource(currentTheme.getBackgroundColor());
        mWeatherBackground.setVisibility(currentTheme == ThemeManager.Theme.NIGHT ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected String getScreenTitle() {
        // Only the preview names the city in the toolbar; pager pages leave the title empty.
        return isPreview() ? mCity.getName() : "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_forecast;
    }

    /**
     * Sends the previewed city back to the calling activity under ARG_CITY and closes it.
     */
    @OnClick(R.id.mto_fragment_forecast_add_city_button)
    public void onClickAddCity() {
        Intent intent = new Intent();
        intent.putExtra(ARG_CITY, (Parcelable) mCity);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @OnClick(R.id.mto_fragment_forecast_settings_button)
    public void onClickSettings() {
        // Opens the system location settings from the timeout layout.
        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Needs the arguments set by newInstance; an unknown mode name would make valueOf throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMode = Mode.valueOf(getArguments().getString(ARG_MODE, Mode.DEFAULT.name()));
        mCity = getArguments().getParcelable(ARG_CITY);
    }

    @Subscribe
    public void onEventForecastFragmentNewScroll(EventForecastFragmentNewScroll event) {
        // Applies a scroll offset posted by another part of the app directly to this page.
        mScrollView.setScrollY(event.getScroll());
    }

    @Subscribe
    public void onEventRequestNeedsLocation(PlatformEventRequestLocationDialog event) {
        if (isCurrentLocationCity() && mIsVisible && !mIsPaused) {
            event.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
        }
    }

    @Subscribe
    public void onForecastFetch(AnswerGetForecasts forecasts) {
        // A city without an id never matches an answer.
        if (mCity.getId() == null) {
            return;
        }
        if (mCity.getId().equals(forecasts.getCity().getId())) {
            mLoaderView.setVisibility(View.GONE);
            // Only answers not flagged as source-locale end the refresh; the session-start hit is
            // sent once, on the first such answer.
            if (!forecasts.isSourceLocale()) {
                if (!AnalyticsManager.getInstance().hasReportSessionStart()) {
                    AnalyticsManager.getInstance().sendScreenHit("session_start");
                }
                mIsRefreshing = false;
            }
            // A failed answer shows error code 450 only when nothing is displayed; existing data
            // stays on screen otherwise.
            if (forecasts.getWeather() == null) {
                if (mWeather == null) {
                    SnackbarUtils.showErrorWithCode(getView(), R.string.mto_error_default, 450);
                }
                return;
            }
            mWeather = forecasts.getWeather();
            // The weather is stored in every case, but the current-location page redraws only
            // while location is enabled.
            if (isLocationEnabled() || !isCurrentLocationCity()) {
                updateView(forecasts.getWeather());
            }
            Context context = getContext();
            if (context == null) {
                return;
            }
            // Restores the shared scroll offset after 150 ms when it exceeds 1 dp, so the redrawn
            // layout exists before scrolling.
            if (sCurrentScroll > ConverterUtils.dp2px(context, 1)) {
                mScrollHandler.removeCallbacksAndMessages(null);
                mScrollHandler.postDelayed(() -> {
                    if (mScrollView != null) {
                        mScrollView.scrollTo(0, sCurrentScroll);
                    }
                }, 150);
            }
        }
    }

    @Subscribe
    public void onInternetAvailable(EventOnConnectedToNetwork event) {
        //Internet was not available before
        if (mIsVisible && !mIsOnline) {
            // Only the visible page refreshes; other pages pick up data on their next resume or
            // visibility change.
            mIsOnline = true;
            postRefresh();
        }
    }

    @Subscribe
    public void onInternetNotAvailable(EventConnectionError event) {
        // Every connection error reaches every page, whatever city it concerns, and each falls
        // back to its cache.
        mIsOnline = false;
        mIsRefreshing = false;
        displayFromCache(mCity);
    }

    @Subscribe
    public void onLocaleChange(EventLocaleChanged event) {
        // Uses the current-location city name for every page, whatever city it shows.
        updateObservationView(CityManager.getInstance().getCurrentLocationCity().getName());
    }

    @Subscribe
    public void onLocationAcquired(AnswerRequestLocation event) {
        // Location answers are ignored by pages for fixed cities.
        if (isCurrentLocationCity()) {
            mLoaderView.setVisibility(mWeather == null ? View.VISIBLE : View.GONE);
            updateCoordinates(event.getCoordinates());
            // The no-location state is shown only when no coordinates came back and the answer is
            // not marked local.
            showNoLocationView(mCurrentCoordinates == null && !event.isLocal());
        }
    }

    @Subscribe
    public void onLocationRequestFailed(EventRequestLocationFailed event) {
        if (!isCurrentLocationCity()) {
            return;
        }
        mLoaderView.setVisibility(View.GONE);
        ConnectionResult connectionResult = event.getConnectionResult();
        // A resolvable failure opens the system dialog; if sending its intent fails, the location
        // manager reconnects instead.
        if (connectionResult.hasResolution()) {
            try {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    connectionResult.startResolutionForResult(activity, REQUEST_RESOLVE_ERROR);
                }
            } catch (IntentSender.SendIntentException e) {
                MeteoLocationManager.getInstance().connect();
            }
        }
        mIsRefreshing = false;
    }

    @Subscribe
    public void onLocationUnavailable(EventLocationUnavailable event) {
        // Ends the refresh guard so the next refresh can try again.
        mIsRefreshing = false;
    }

    @Override
    public void onPause() {
        mIsPaused = true;
        super.onPause();
    }

    @Subscribe
    public void onRadarPicturesFetch(AnswerGetRadarPictures answer) {
        // The answer's city id is compared first, so a null id in the answer throws while a null
        // mCity id just does not match.
        if (answer.getCityId().equals(mCity.getId())) {
            mRadarView.showRainImages(answer.getBitmapList());
            mRadarView.showOverlayImage(answer.getOverlayBitmapUrl());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPaused = false;
        // The preview gives the status bar its own grey; pager pages leave it unchanged.
        if (isPreview()) {
            ThemeManager.getInstance().setStatusBarColor(getActivity(), R.color.mto_status_bar_grey);
        }
        refreshViewPagerIndicator();
        // The cache is shown on each resume before the network answer, and only the visible page
        // refreshes.
        displayFromCache(mCity);
        if (mIsVisible) {
            postRefresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyTheme(ThemeManager.getInstance().getTheme().resolve());
        // Keeps the shared offset in step with this page's scroll.
        mScrollView.setOnScrollChangedListener((scrollView, l, t, oldl, oldt) -> {
            int currentScroll = mScrollView.getScrollY();
            if (currentScroll != sCurrentScroll) {
                sCurrentScroll = currentScroll;
            }
        });
        refreshViewPagerIndicator();
        mAddCityButton.setVisibility(isPreview() ? View.VISIBLE : View.GONE);
        mForecastStateView.setVisibility(View.GONE);
        mModulesView.setObservationsListener(view1 -> {
            if (!isPreview()) {
                BusProvider.getBus().post(new MainActivity.ShowReportingMap());
            }
        });
        displayFromCache(mCity);
        // Still false for a page built off-screen, so hidden neighbours in the pager start loading
        // here, while the visible page refreshes in onResume.
        if (!mIsVisible && !isResumed()) {
            postRefresh();
        }
        if (isPreview()) {
            AnalyticsManager.getInstance().sendScreenHit("forecast_preview_city");
        }
    }

    /**
     * The pager's visibility hint drives the refresh: becoming visible starts the 2-minute chain,
     * and hiding stops it and cancels any location timeout.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        // The timer is cancelled unless the page is both visible and resumed.
        if (!(isVisibleToUser && isResumed()) && mLocationTimeOutTimer != null) {
            mLocationTimeOutTimer.cancel();
        }
        if (isVisibleToUser) {
            scheduleWeatherUpdate();
        } else {
            stopWeatherUpdate();
        }
    }

    /**
     * Stops the timeout timer, the refresh chain and the pending scroll restore; pending bus
     * answers are still filtered by the null view check in updateView.
     */
    public void unbind() {
        if (mLocationTimeOutTimer != null) {
            mLocationTimeOutTimer.cancel();
        }
        stopWeatherUpdate();
        mScrollHandler.removeCallbacksAndMessages(null);
    }

    /**
     * PREVIEW_CITY hides the menu, observation view and indicator and shows the add-city button.
     */
    public enum Mode {
        DEFAULT, PREVIEW_CITY
    }

    /**
     * Stores the mode by name and the city as a Parcelable, which onCreate reads back.
     */
    public static ForeCastFragment newInstance(Mode mode, @NonNull City city) {
        Bundle args = new Bundle();
        args.putString(ARG_MODE, mode.name());
        args.putParcelable(ARG_CITY, city);
        ForeCastFragment fragment = new ForeCastFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
