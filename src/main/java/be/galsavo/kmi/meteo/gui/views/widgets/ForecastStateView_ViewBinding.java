/*
 * Binds a ForecastStateView's child views and click handlers with Butter Knife, and releases them
 * again. The constructor finds three layouts and three buttons under the source view and stores
 * them on the target, casting two of the buttons to Button. It attaches debouncing click listeners
 * that call the target's handler methods, and unbind reverses all of this. Unbind may run only
 * once per binding.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForecastStateView_ViewBinding implements Unbinder {
  private ForecastStateView target;

  private View viewSettingsLocationButton;

  private View viewAddCitiesButton;

  /**
   * The app settings button has no field on the target, so this holder is its only reference and
   * exists so unbind can detach its listener.
   */
  private View viewAppSettingsButton;

  @UiThread
  public ForecastStateView_ViewBinding(ForecastStateView target) {
    // Uses the target itself as the root to search, for a view that binds its own children.
    this(target, target);
  }

  @UiThread
  public ForecastStateView_ViewBinding(final ForecastStateView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent under
    // source, so a layout lacking any of these ids makes construction throw.
    target.mLocationPermissionView = Utils.findRequiredView(source, R.id.mto_view_forecast_state_no_location_permission_layout, "field 'mLocationPermissionView'");
    target.mCitiesView = Utils.findRequiredView(source, R.id.mto_view_forecast_state_cities_layout, "field 'mCitiesView'");
    target.mLocationView = Utils.findRequiredView(source, R.id.mto_view_forecast_state_location_layout, "field 'mLocationView'");
    view = Utils.findRequiredView(source, R.id.mto_view_forecast_state_settings_location_button, "field 'mLocationSettingsButton' and method 'onLocationSettingsButtonClick'");
    target.mLocationSettingsButton = Utils.castView(view, R.id.mto_view_forecast_state_settings_location_button, "field 'mLocationSettingsButton'", Button.class);
    viewSettingsLocationButton = view;
    // The listener captures target. A debouncing listener drops a click that arrives before the
    // main thread has reset it, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationSettingsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_view_forecast_state_add_cities_button, "field 'mAddCitiesButton' and method 'onAddCititessButtonClick'");
    target.mAddCitiesButton = Utils.castView(view, R.id.mto_view_forecast_state_add_cities_button, "field 'mAddCitiesButton'", Button.class);
    viewAddCitiesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCititessButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_view_forecast_state_app_settings_button, "method 'onAppSettingsButtonClick'");
    viewAppSettingsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppSettingsButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastStateView target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationPermissionView = null;
    target.mCitiesView = null;
    target.mLocationView = null;
    target.mLocationSettingsButton = null;
    target.mAddCitiesButton = null;

    // Clearing the listeners drops the anonymous listeners that hold target, so these views no
    // longer keep the target reachable.
    viewSettingsLocationButton.setOnClickListener(null);
    viewSettingsLocationButton = null;
    viewAddCitiesButton.setOnClickListener(null);
    viewAddCitiesButton = null;
    viewAppSettingsButton.setOnClickListener(null);
    viewAppSettingsButton = null;
  }
}
