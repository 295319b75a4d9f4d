/*
 * Gives typed access to the hourly forecast bar layout: a LinearLayout root with eleven child
 * views, text and image views for temperature, precipitation, wind speed, peak wind speed and wind
 * direction, plus the containers around some of them and a separator. bind resolves all eleven in
 * a fixed order and builds the holder only when none is missing; otherwise it throws and names the
 * first absent id. Both inflate paths end in bind, so a built holder never contains a null view.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

/**
 * Holds the views of R.layout.mto_view_hourly_forecast_bar, included by mto_view_day_forecast.
 */
public final class MtoViewHourlyForecastBarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mtoViewHourlyForecastPeakWindSpeedTextView;

  /**
   * Typed as LinearLayout; if the layout puts another ViewGroup at this id, bind fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout mtoViewHourlyForecastPrecipitationContainer;

  @NonNull
  public final TextView mtoViewHourlyForecastPrecipitationTextView;

  /**
   * Typed as plain View, so any widget class can sit at this id without a cast failure.
   */
  @NonNull
  public final View mtoViewHourlyForecastSeparator;

  @NonNull
  public final LinearLayout mtoViewHourlyForecastTemperatureContainer;

  @NonNull
  public final TextView mtoViewHourlyForecastTemperatureTextView;

  /**
   * Plain View like the wind speed container: unlike the temperature and precipitation containers,
   * bind does not require a LinearLayout here.
   */
  @NonNull
  public final View mtoViewHourlyForecastWindDirectionContainer;

  /**
   * The wind direction image and text are looked up separately; both must exist even if a caller
   * shows only one of them.
   */
  @NonNull
  public final ImageView mtoViewHourlyForecastWindDirectionImageView;

  @NonNull
  public final TextView mtoViewHourlyForecastWindDirectionTextView;

  @NonNull
  public final View mtoViewHourlyForecastWindSpeedContainer;

  @NonNull
  public final TextView mtoViewHourlyForecastWindSpeedTextView;

  /**
   * Private constructor: bind is the only way in, and it passes the views in the same order as the
   * fields.
   */
  private MtoViewHourlyForecastBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mtoViewHourlyForecastPeakWindSpeedTextView,
      @NonNull LinearLayout mtoViewHourlyForecastPrecipitationContainer,
      @NonNull TextView mtoViewHourlyForecastPrecipitationTextView,
      @NonNull View mtoViewHourlyForecastSeparator,
      @NonNull LinearLayout mtoViewHourlyForecastTemperatureContainer,
      @NonNull TextView mtoViewHourlyForecastTemperatureTextView,
      @NonNull View mtoViewHourlyForecastWindDirectionContainer,
      @NonNull ImageView mtoViewHourlyForecastWindDirectionImageView,
      @NonNull TextView mtoViewHourlyForecastWindDirectionTextView,
      @NonNull View mtoViewHourlyForecastWindSpeedContainer,
      @NonNull TextView mtoViewHourlyForecastWindSpeedTextView) {
    this.rootView = rootView;
    this.mtoViewHourlyForecastPeakWindSpeedTextView = mtoViewHourlyForecastPeakWindSpeedTextView;
    this.mtoViewHourlyForecastPrecipitationContainer = mtoViewHourlyForecastPrecipitationContainer;
    this.mtoViewHourlyForecastPrecipitationTextView = mtoViewHourlyForecastPrecipitationTextView;
    this.mtoViewHourlyForecastSeparator = mtoViewHourlyForecastSeparator;
    this.mtoViewHourlyForecastTemperatureContainer = mtoViewHourlyForecastTemperatureContainer;
    this.mtoViewHourlyForecastTemperatureTextView = mtoViewHourlyForecastTemperatureTextView;
    this.mtoViewHourlyForecastWindDirectionContainer = mtoViewHourlyForecastWindDirectionContainer;
    this.mtoViewHourlyForecastWindDirectionImageView = mtoViewHourlyForecastWindDirectionImageView;
    this.mtoViewHourlyForecastWindDirectionTextView = mtoViewHourlyForecastWindDirectionTextView;
    this.mtoViewHourlyForecastWindSpeedContainer = mtoViewHourlyForecastWindSpeedContainer;
    this.mtoViewHourlyForecastWindSpeedTextView = mtoViewHourlyForecastWindSpeedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewHourlyForecastBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root are not resolved against any container,
    // and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewHourlyForecastBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the inflater build layout params for
    // that parent; attaching happens below only if asked.
    View root = inflater.inflate(R.layout.mto_view_hourly_forecast_bar, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, e.g. through an include tag, as long as it is a
   * LinearLayout that holds all eleven ids.
   */
  @NonNull
  public static MtoViewHourlyForecastBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first; a break leaves the block with id naming the view that failed,
    // and the code after the block reports it.
    missingId: {
      // Order matters only for the message: with both the separator and the wind speed text
      // absent, the separator's id, checked earlier, is the one reported.
      id = R.id.mto_view_hourly_forecast_peak_wind_speed_text_view;
      TextView mtoViewHourlyForecastPeakWindSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewHourlyForecastPeakWindSpeedTextView == null) {
        break missingId;
      }

      id = R.id.mto_view_hourly_forecast_precipitation_container;
      LinearLayout mtoViewHourlyForecastPrecipitationContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewHourlyForecastPrecipitationContainer == null) {
        break missingId;
      }

      id = R.id.mto_view_hourly_forecast_precipitation_text_view;
      TextView mtoViewHourlyForecastPrecipitationTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewHourlyForecastPrecipitationTextView == null) {
        break missingId;
      }

      id = R.id.mto_view_hourly_forecast_separator;
      View mtoViewHourlyForecastSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewHourlyForecastSeparator == null) {
        break missingId;
      }

      id = R.id.mto_view_hourly_forecast_temperature_container;
      LinearLayout mtoViewHourlyForecastTemperatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewHourlyForecastTemperatureContainer == null) {
        break missingId;
      }

      id = R.id.mto_view_hourly_forecast_temperature_text_view;
      TextView mtoViewHourlyForecastTemperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewHourlyForecastTemperatureTextView == null) {
        break missingId;
      }

      id = R.id.mto_view_hourly_forecast_wind_direction_container;
      View mtoViewHourlyForecastWindDirectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewHourlyForecastWindDirectionContainer == null) {
        break missingId;
      }

      id = R.id.mto_view_hourly_forecast_wind_direction_image_view;
      ImageView mtoViewHourlyForecastWindDirectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewHourlyForecastWindDirectionImageView == null) {
        break missingId;
      }

      id = R.id.mto_view_hourly_forecast_wind_direction_text_view;
      TextView mtoViewHourlyForecastWindDirectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewHourlyForecastWindDirectionTextView == null) {
        break missingId;
      }

      id = R.id.mto_view_hourly_forecast_wind_speed_container;
      View mtoViewHourlyForecastWindSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewHourlyForecastWindSpeedContainer == null) {
        break missingId;
      }

      id = R.id.mto_view_hourly_forecast_wind_speed_text_view;
      TextView mtoViewHourlyForecastWindSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewHourlyForecastWindSpeedTextView == null) {
        break missingId;
      }

      // All eleven views were found; the cast requires the layout's root element to be a
      // LinearLayout.
      return new MtoViewHourlyForecastBarBinding((LinearLayout) rootView,
          mtoViewHourlyForecastPeakWindSpeedTextView, mtoViewHourlyForecastPrecipitationContainer,
          mtoViewHourlyForecastPrecipitationTextView, mtoViewHourlyForecastSeparator,
          mtoViewHourlyForecastTemperatureContainer, mtoViewHourlyForecastTemperatureTextView,
          mtoViewHourlyForecastWindDirectionContainer, mtoViewHourlyForecastWindDirectionImageView,
          mtoViewHourlyForecastWindDirectionTextView, mtoViewHourlyForecastWindSpeedContainer,
          mtoViewHourlyForecastWindSpeedTextView);
    }
    // getResourceName gives the full name, such as package:id/mto_view_hourly_forecast_separator,
    // which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it returns a complete holder or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
