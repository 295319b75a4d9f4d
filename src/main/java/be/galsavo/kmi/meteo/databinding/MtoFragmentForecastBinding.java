/*
 * Binds the views of the mto_fragment_forecast layout to typed, final fields, so callers need no
 * casts or id lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which can also be called on a tree inflated elsewhere. bind looks up each required child by id
 * in a fixed order and builds the object only when all of them are found. The first missing id
 * stops the lookups and throws a NullPointerException naming it, so a returned binding has no null
 * field. The root must be a FrameLayout and is exposed both by getRoot and by
 * mtoFragmentForecastRootView.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;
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

/**
 * Holds only view references, each assigned once in the private constructor, so a binding stays
 * tied to the tree it was bound from and has no state of its own to reset.
 */
public final class MtoFragmentForecastBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same cast root here and to
   * mtoFragmentForecastRootView, so both fields hold one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicatorView mtoFragmentCityPagerViewPageIndicator;

  @NonNull
  public final LinearLayout mtoFragmentForecastAddCityButton;

  @NonNull
  public final DaysObservationView mtoFragmentForecastDaysObservationView;

  @NonNull
  public final ForecastGraphsView mtoFragmentForecastGraphsView;

  @NonNull
  public final HourlyView mtoFragmentForecastHourlyView;

  @NonNull
  public final LinearLayout mtoFragmentForecastLinearLayout;

  @NonNull
  public final ProgressBar mtoFragmentForecastLoader;

  @NonNull
  public final LinearLayout mtoFragmentForecastLocationTimeoutLayout;

  @NonNull
  public final ConstraintLayout mtoFragmentForecastMainViewLayout;

  @NonNull
  public final ForecastModulesView mtoFragmentForecastModulesView;

  @NonNull
  public final ObservationView mtoFragmentForecastObservationView;

  @NonNull
  public final RadarView mtoFragmentForecastRadarView;

  /**
   * Not found by an id lookup: bind casts the root view itself into this field, so it is the same
   * object as getRoot().
   */
  @NonNull
  public final FrameLayout mtoFragmentForecastRootView;

  @NonNull
  public final NotifyingScrollView mtoFragmentForecastScrollView;

  @NonNull
  public final Button mtoFragmentForecastSettingsButton;

  @NonNull
  public final TextView mtoFragmentForecastSubtitle;

  @NonNull
  public final ForecastStateView mtoFragmentForecastViewState;

  @NonNull
  public final ForecastWarningsView mtoFragmentForecastWarningsView;

  @NonNull
  public final ImageView mtoFragmentForecastWeatherBackground;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no
   * argument is null in practice; the order of arguments must match the call in bind exactly,
   * since several share a type.
   */
  private MtoFragmentForecastBinding(@NonNull FrameLayout rootView,
      @NonNull CircleIndicatorView mtoFragmentCityPagerViewPageIndicator,
      @NonNull LinearLayout mtoFragmentForecastAddCityButton,
      @NonNull DaysObservationView mtoFragmentForecastDaysObservationView,
      @NonNull ForecastGraphsView mtoFragmentForecastGraphsView,
      @NonNull HourlyView mtoFragmentForecastHourlyView,
      @NonNull LinearLayout mtoFragmentForecastLinearLayout,
      @NonNull ProgressBar mtoFragmentForecastLoader,
      @NonNull LinearLayout mtoFragmentForecastLocationTimeoutLayout,
      @NonNull ConstraintLayout mtoFragmentForecastMainViewLayout,
      @NonNull ForecastModulesView mtoFragmentForecastModulesView,
      @NonNull ObservationView mtoFragmentForecastObservationView,
      @NonNull RadarView mtoFragmentForecastRadarView,
      @NonNull FrameLayout mtoFragmentForecastRootView,
      @NonNull NotifyingScrollView mtoFragmentForecastScrollView,
      @NonNull Button mtoFragmentForecastSettingsButton,
      @NonNull TextView mtoFragmentForecastSubtitle,
      @NonNull ForecastStateView mtoFragmentForecastViewState,
      @NonNull ForecastWarningsView mtoFragmentForecastWarningsView,
      @NonNull ImageView mtoFragmentForecastWeatherBackground) {
    this.rootView = rootView;
    this.mtoFragmentCityPagerViewPageIndicator = mtoFragmentCityPagerViewPageIndicator;
    this.mtoFragmentForecastAddCityButton = mtoFragmentForecastAddCityButton;
    this.mtoFragmentForecastDaysObservationView = mtoFragmentForecastDaysObservationView;
    this.mtoFragmentForecastGraphsView = mtoFragmentForecastGraphsView;
    this.mtoFragmentForecastHourlyView = mtoFragmentForecastHourlyView;
    this.mtoFragmentForecastLinearLayout = mtoFragmentForecastLinearLayout;
    this.mtoFragmentForecastLoader = mtoFragmentForecastLoader;
    this.mtoFragmentForecastLocationTimeoutLayout = mtoFragmentForecastLocationTimeoutLayout;
    this.mtoFragmentForecastMainViewLayout = mtoFragmentForecastMainViewLayout;
    this.mtoFragmentForecastModulesView = mtoFragmentForecastModulesView;
    this.mtoFragmentForecastObservationView = mtoFragmentForecastObservationView;
    this.mtoFragmentForecastRadarView = mtoFragmentForecastRadarView;
    this.mtoFragmentForecastRootView = mtoFragmentForecastRootView;
    this.mtoFragmentForecastScrollView = mtoFragmentForecastScrollView;
    this.mtoFragmentForecastSettingsButton = mtoFragmentForecastSettingsButton;
    this.mtoFragmentForecastSubtitle = mtoFragmentForecastSubtitle;
    this.mtoFragmentForecastViewState = mtoFragmentForecastViewState;
    this.mtoFragmentForecastWarningsView = mtoFragmentForecastWarningsView;
    this.mtoFragmentForecastWeatherBackground = mtoFragmentForecastWeatherBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for the root, so the
    // root's layout attributes from the XML are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; the parent is still passed so the root gets layout params that suit it. Attaching,
    // when asked, is done by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.mto_fragment_forecast, parent, false);
    // When attachToParent is true, parent must not be null or addView fails with a
    // NullPointerException; the @Nullable on parent only holds when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentForecastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup break out with id still holding the id that was not
    // found; the only way out without a break is the return at its end.
    missingId: {
      // First lookup; the order of lookups decides which id is reported when several are missing,
      // e.g. with both this indicator and the loader absent, the message names this indicator and
      // the loader is never looked up.
      id = R.id.mto_fragment_city_pager_view_page_indicator;
      CircleIndicatorView mtoFragmentCityPagerViewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCityPagerViewPageIndicator == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_add_city_button;
      LinearLayout mtoFragmentForecastAddCityButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastAddCityButton == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_days_observation_view;
      DaysObservationView mtoFragmentForecastDaysObservationView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastDaysObservationView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_graphs_view;
      ForecastGraphsView mtoFragmentForecastGraphsView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastGraphsView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_hourly_view;
      HourlyView mtoFragmentForecastHourlyView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastHourlyView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_linear_layout;
      LinearLayout mtoFragmentForecastLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastLinearLayout == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_loader;
      ProgressBar mtoFragmentForecastLoader = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastLoader == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_location_timeout_layout;
      LinearLayout mtoFragmentForecastLocationTimeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastLocationTimeoutLayout == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_main_view_layout;
      ConstraintLayout mtoFragmentForecastMainViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastMainViewLayout == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_modules_view;
      ForecastModulesView mtoFragmentForecastModulesView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastModulesView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_observation_view;
      ObservationView mtoFragmentForecastObservationView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastObservationView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_radar_view;
      RadarView mtoFragmentForecastRadarView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastRadarView == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly; a root that is not a FrameLayout throws
      // ClassCastException here, after the twelve lookups above have succeeded and before the six
      // below run.
      FrameLayout mtoFragmentForecastRootView = (FrameLayout) rootView;

      id = R.id.mto_fragment_forecast_scroll_view;
      NotifyingScrollView mtoFragmentForecastScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastScrollView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_settings_button;
      Button mtoFragmentForecastSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastSettingsButton == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_subtitle;
      TextView mtoFragmentForecastSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastSubtitle == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_view_state;
      ForecastStateView mtoFragmentForecastViewState = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastViewState == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_warnings_view;
      ForecastWarningsView mtoFragmentForecastWarningsView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastWarningsView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_weather_background;
      ImageView mtoFragmentForecastWeatherBackground = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastWeatherBackground == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the root is cast again for the
      // rootView field, so both root fields refer to the same view.
      return new MtoFragmentForecastBinding((FrameLayout) rootView,
          mtoFragmentCityPagerViewPageIndicator, mtoFragmentForecastAddCityButton,
          mtoFragmentForecastDaysObservationView, mtoFragmentForecastGraphsView,
          mtoFragmentForecastHourlyView, mtoFragmentForecastLinearLayout,
          mtoFragmentForecastLoader, mtoFragmentForecastLocationTimeoutLayout,
          mtoFragmentForecastMainViewLayout, mtoFragmentForecastModulesView,
          mtoFragmentForecastObservationView, mtoFragmentForecastRadarView, mtoFragmentForecastRootView,
          mtoFragmentForecastScrollView, mtoFragmentForecastSettingsButton, mtoFragmentForecastSubtitle,
          mtoFragmentForecastViewState, mtoFragmentForecastWarningsView, mtoFragmentForecastWeatherBackground);
    }
    // Reached only through a break. The numeric id becomes its resource name for the message, in
    // the package:id/entry form, e.g. be.galsavo.kmi.meteo:id/mto_fragment_forecast_loader.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, so after adding the reported view back to
    // the layout, another missing view can still fail the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
