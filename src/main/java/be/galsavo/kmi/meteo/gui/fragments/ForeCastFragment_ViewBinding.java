/*
 * Binds the forecast fragment's views from its inflated layout on top of the inherited
 * MenuFragment bindings, and wires two buttons to fragment handlers. The settings and add-city
 * buttons are also kept in fields of the binding so unbind can remove their click listeners. All
 * other views are only assigned to the fragment. Unbind clears the fragment fields, then detaches
 * both listeners, then clears the parent bindings, and it can run only once for each binding.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForeCastFragment_ViewBinding extends MenuFragment_ViewBinding {
  private ForeCastFragment target;

  /**
   * This field, like the add-city one, exists only so unbind can detach the click listener.
   */
  private View viewSettingsButton;

  private View viewAddCityButton;

  @UiThread
  public ForeCastFragment_ViewBinding(final ForeCastFragment target, View source) {
    super(target, source);
    this.target = target;

    // This local is reused for both clickable views. Their lookup descriptions name both the field
    // and the handler method, so an error for a missing id mentions both.
    View view;
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_subtitle, "field 'mSubtitle'", TextView.class);
    target.mForecastStateView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_view_state, "field 'mForecastStateView'", ForecastStateView.class);
    target.mLoaderView = Utils.findRequiredView(source, R.id.mto_fragment_forecast_loader, "field 'mLoaderView'");
    target.mRootView = Utils.findRequiredView(source, R.id.mto_fragment_forecast_root_view, "field 'mRootView'");
    target.mWeatherBackground = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_weather_background, "field 'mWeatherBackground'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_scroll_view, "field 'mScrollView'", NotifyingScrollView.class);
    target.mRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_linear_layout, "field 'mRootLinearLayout'", LinearLayout.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.mto_fragment_city_pager_view_page_indicator, "field 'mCirclePageIndicator'", CircleIndicatorView.class);
    target.mObservationView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_observation_view, "field 'mObservationView'", ObservationView.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_radar_view, "field 'mRadarView'", RadarView.class);
    target.mForecastWarningsView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_warnings_view, "field 'mForecastWarningsView'", ForecastWarningsView.class);
    target.mHourlyView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_hourly_view, "field 'mHourlyView'", HourlyView.class);
    target.mDaysObservationView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_days_observation_view, "field 'mDaysObservationView'", DaysObservationView.class);
    target.mLocationTimeOutLayout = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_location_timeout_layout, "field 'mLocationTimeOutLayout'", LinearLayout.class);
    // The settings-button id is looked up once and serves as both the mLocationTimeOutButton field
    // and the target that calls onClickSettings.
    view = Utils.findRequiredView(source, R.id.mto_fragment_forecast_settings_button, "field 'mLocationTimeOutButton' and method 'onClickSettings'");
    // castView checks that the view already found is a Button, without looking it up again.
    target.mLocationTimeOutButton = Utils.castView(view, R.id.mto_fragment_forecast_settings_button, "field 'mLocationTimeOutButton'", Button.class);
    viewSettingsButton = view;
    // The target parameter is final so this anonymous listener can call the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_forecast_add_city_button, "field 'mAddCityButton' and method 'onClickAddCity'");
    // The add-city view is stored as a plain View, so no cast is needed.
    target.mAddCityButton = view;
    viewAddCityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddCity();
      }
    });
    target.mGraphsView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_graphs_view, "field 'mGraphsView'", ForecastGraphsView.class);
    target.mModulesView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_modules_view, "field 'mModulesView'", ForecastModulesView.class);
  }

  @Override
  public void unbind() {
    ForeCastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a repeated unbind throws here instead of running the
    // clearing again.
    this.target = null;

    target.mSubtitle = null;
    target.mForecastStateView = null;
    target.mLoaderView = null;
    target.mRootView = null;
    target.mWeatherBackground = null;
    target.mScrollView = null;
    target.mRootLinearLayout = null;
    target.mCirclePageIndicator = null;
    target.mObservationView = null;
    target.mRadarView = null;
    target.mForecastWarningsView = null;
    target.mHourlyView = null;
    target.mDaysObservationView = null;
    target.mLocationTimeOutLayout = null;
    target.mLocationTimeOutButton = null;
    target.mAddCityButton = null;
    target.mGraphsView = null;
    target.mModulesView = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable after unbind.
    viewSettingsButton.setOnClickListener(null);
    viewSettingsButton = null;
    viewAddCityButton.setOnClickListener(null);
    viewAddCityButton = null;

    // The parent bindings are cleared last, after this level's fields and listeners.
    super.unbind();
  }
}
