/*
 * Connects an HourlyBarView's view fields to the children of its inflated layout, and clears them
 * later. The constructor looks up each id in the source view and assigns the result to the
 * matching field of the target. unbind sets the same fields and the stored target to null, and a
 * second unbind throws IllegalStateException. ButterKnife.bind in HourlyBarView.init creates this
 * class with the view as both target and source.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HourlyBarView_ViewBinding implements Unbinder {
  private HourlyBarView target;

  @UiThread
  public HourlyBarView_ViewBinding(HourlyBarView target) {
    // The target serves as its own source, so the ids are searched in the target's own view
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public HourlyBarView_ViewBinding(HourlyBarView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong type, fails, and the quoted
    // field description names the field in the error.
    target.mWindSpeedContainer = Utils.findRequiredView(source, R.id.mto_view_hourly_forecast_wind_speed_container, "field 'mWindSpeedContainer'");
    target.mWindSpeedTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_wind_speed_text_view, "field 'mWindSpeedTextView'", TextView.class);
    target.mWindPeakSpeedTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_peak_wind_speed_text_view, "field 'mWindPeakSpeedTextView'", TextView.class);
    target.mWindDirectionImageView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_wind_direction_image_view, "field 'mWindDirectionImageView'", ImageView.class);
    target.mWindDirectionTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_wind_direction_text_view, "field 'mWindDirectionTextView'", TextView.class);
    target.mTemperatureContainer = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_temperature_container, "field 'mTemperatureContainer'", LinearLayout.class);
    target.mTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_temperature_text_view, "field 'mTemperatureTextView'", TextView.class);
    target.mPrecipitationContainer = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_precipitation_container, "field 'mPrecipitationContainer'", LinearLayout.class);
    target.mPrecipitationTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_precipitation_text_view, "field 'mPrecipitationTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mWindSpeedContainer = null;
    target.mWindSpeedTextView = null;
    target.mWindPeakSpeedTextView = null;
    target.mWindDirectionImageView = null;
    target.mWindDirectionTextView = null;
    target.mTemperatureContainer = null;
    target.mTemperatureTextView = null;
    target.mPrecipitationContainer = null;
    target.mPrecipitationTextView = null;
  }
}
