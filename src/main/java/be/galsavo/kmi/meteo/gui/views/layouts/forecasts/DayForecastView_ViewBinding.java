/*
 * Connects each annotated field of DayForecastView to the view with the matching id under a source
 * view, and clears them all again in unbind. A field typed narrower than View is cast and checked
 * against its class, while containers and the separator are taken as plain View. There are no
 * click bindings here; row clicks are set by DaysObservationView. Each lookup is required, so
 * binding stops with an exception naming the field if an id is absent or a view has the wrong
 * class.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.WeatherVariationView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DayForecastView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private DayForecastView target;

    @UiThread
    public DayForecastView_ViewBinding(DayForecastView target) {
        // The view is its own search root, because its layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public DayForecastView_ViewBinding(final DayForecastView target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view by id and casts it to the given class, so a
        // layout view of another type fails here rather than later in DayForecastView.
        target.mViewGroup = Utils.findRequiredViewAsType(source, R.id.mto_view_day_forecast_layout, "field 'mViewGroup'", RelativeLayout.class);
        target.mDayTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_day_forecast_day_text_view, "field 'mDayTextView'", TextView.class);
        target.mWeatherVariationView = Utils.findRequiredViewAsType(source, R.id.mto_view_day_forecast_weather_variation_view, "field 'mWeatherVariationView'", WeatherVariationView.class);
        target.mTempMaxTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_day_forecast_max_temp_text_view, "field 'mTempMaxTextView'", TextView.class);
        target.mTempMinTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_day_forecast_min_temp_text_view, "field 'mTempMinTextView'", TextView.class);
        // The pressed panel is bound as a plain ViewGroup, so any container type in the layout is
        // accepted.
        target.mPressedViewGroup = Utils.findRequiredViewAsType(source, R.id.mto_view_day_forecast_pressed_layout_stub_view, "field 'mPressedViewGroup'", ViewGroup.class);
        target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_day_forecast_description_text_view, "field 'mDescriptionTextView'", TextView.class);
        // Containers and the separator only have their visibility or layout params changed, so
        // they are bound as View with no type check.
        target.mWindSpeedContainer = Utils.findRequiredView(source, R.id.mto_view_hourly_forecast_wind_speed_container, "field 'mWindSpeedContainer'");
        target.mWindSpeedTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_wind_speed_text_view, "field 'mWindSpeedTextView'", TextView.class);
        target.mWindPeakSpeedTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_peak_wind_speed_text_view, "field 'mWindPeakSpeedTextView'", TextView.class);
        target.mWindDirectionContainer = Utils.findRequiredView(source, R.id.mto_view_hourly_forecast_wind_direction_container, "field 'mWindDirectionContainer'");
        target.mWindDirectionImageView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_wind_direction_image_view, "field 'mWindDirectionImageView'", ImageView.class);
        target.mWindDirectionTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_wind_direction_text_view, "field 'mWindDirectionTextView'", TextView.class);
        // The temperature container is bound even though DayForecastView only ever hides it.
        target.mTemperatureContainer = Utils.findRequiredView(source, R.id.mto_view_hourly_forecast_temperature_container, "field 'mTemperatureContainer'");
        target.mTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_temperature_text_view, "field 'mTemperatureTextView'", TextView.class);
        target.mPrecipitationContainer = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_precipitation_container, "field 'mPrecipitationContainer'", LinearLayout.class);
        target.mPrecipitationTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_forecast_precipitation_text_view, "field 'mPrecipitationTextView'", TextView.class);
        target.mSeparator = Utils.findRequiredView(source, R.id.mto_view_hourly_forecast_separator, "field 'mSeparator'");
        target.mExpandImageView = Utils.findRequiredViewAsType(source, R.id.mto_view_day_forecast_expandable_image_view, "field 'mExpandImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayForecastView target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so even a partial failure below leaves the
        // binding marked as cleared.
        this.target = null;

        // After this each bound field is null; setSelected checks mPressedViewGroup for null
        // before using the panel.
        target.mViewGroup = null;
        target.mDayTextView = null;
        target.mWeatherVariationView = null;
        target.mTempMaxTextView = null;
        target.mTempMinTextView = null;
        target.mPressedViewGroup = null;
        target.mDescriptionTextView = null;
        target.mWindSpeedContainer = null;
        target.mWindSpeedTextView = null;
        target.mWindPeakSpeedTextView = null;
        target.mWindDirectionContainer = null;
        target.mWindDirectionImageView = null;
        target.mWindDirectionTextView = null;
        target.mTemperatureContainer = null;
        target.mTemperatureTextView = null;
        target.mPrecipitationContainer = null;
        target.mPrecipitationTextView = null;
        target.mSeparator = null;
        target.mExpandImageView = null;
    }
}
