/*
 * Gives typed access to the views of the mto_view_day_forecast layout, under a LinearLayout root.
 * One child is wrapped in a nested MtoViewHourlyForecastBarBinding instead of being kept as a raw
 * view. inflate builds the tree and passes it to bind. bind looks up eight children by id in a
 * fixed order and binds the nested layout as soon as its view is found. It returns the holder only
 * if every step succeeds; otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.WeatherVariationView;

public final class MtoViewDayForecastBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mtoViewDayForecastDayTextView;

  @NonNull
  public final TextView mtoViewDayForecastDescriptionTextView;

  @NonNull
  public final ImageView mtoViewDayForecastExpandableImageView;

  @NonNull
  public final RelativeLayout mtoViewDayForecastLayout;

  @NonNull
  public final TextView mtoViewDayForecastMaxTempTextView;

  @NonNull
  public final TextView mtoViewDayForecastMinTempTextView;

  /**
   * Holds the nested binding built from the pressed layout stub view, not the view itself. Reach
   * that view and its children through this binding.
   */
  @NonNull
  public final MtoViewHourlyForecastBarBinding mtoViewDayForecastPressedLayoutStubView;

  @NonNull
  public final WeatherVariationView mtoViewDayForecastWeatherVariationView;

  private MtoViewDayForecastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mtoViewDayForecastDayTextView,
      @NonNull TextView mtoViewDayForecastDescriptionTextView,
      @NonNull ImageView mtoViewDayForecastExpandableImageView,
      @NonNull RelativeLayout mtoViewDayForecastLayout,
      @NonNull TextView mtoViewDayForecastMaxTempTextView,
      @NonNull TextView mtoViewDayForecastMinTempTextView,
      @NonNull MtoViewHourlyForecastBarBinding mtoViewDayForecastPressedLayoutStubView,
      @NonNull WeatherVariationView mtoViewDayForecastWeatherVariationView) {
    this.rootView = rootView;
    this.mtoViewDayForecastDayTextView = mtoViewDayForecastDayTextView;
    this.mtoViewDayForecastDescriptionTextView = mtoViewDayForecastDescriptionTextView;
    this.mtoViewDayForecastExpandableImageView = mtoViewDayForecastExpandableImageView;
    this.mtoViewDayForecastLayout = mtoViewDayForecastLayout;
    this.mtoViewDayForecastMaxTempTextView = mtoViewDayForecastMaxTempTextView;
    this.mtoViewDayForecastMinTempTextView = mtoViewDayForecastMinTempTextView;
    this.mtoViewDayForecastPressedLayoutStubView = mtoViewDayForecastPressedLayoutStubView;
    this.mtoViewDayForecastWeatherVariationView = mtoViewDayForecastWeatherVariationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewDayForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewDayForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the attach happens separately below.
    View root = inflater.inflate(R.layout.mto_view_day_forecast, parent, false);
    // When true, parent must not be null. If bind throws, the view remains attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewDayForecastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in field order, so the first missing one in this sequence is the id
      // reported.
      id = R.id.mto_view_day_forecast_day_text_view;
      TextView mtoViewDayForecastDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewDayForecastDayTextView == null) {
        break missingId;
      }

      id = R.id.mto_view_day_forecast_description_text_view;
      TextView mtoViewDayForecastDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewDayForecastDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.mto_view_day_forecast_expandable_image_view;
      ImageView mtoViewDayForecastExpandableImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewDayForecastExpandableImageView == null) {
        break missingId;
      }

      id = R.id.mto_view_day_forecast_layout;
      RelativeLayout mtoViewDayForecastLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewDayForecastLayout == null) {
        break missingId;
      }

      id = R.id.mto_view_day_forecast_max_temp_text_view;
      TextView mtoViewDayForecastMaxTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewDayForecastMaxTempTextView == null) {
        break missingId;
      }

      id = R.id.mto_view_day_forecast_min_temp_text_view;
      TextView mtoViewDayForecastMinTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewDayForecastMinTempTextView == null) {
        break missingId;
      }

      id = R.id.mto_view_day_forecast_pressed_layout_stub_view;
      // Found as a plain View so it can serve as the root of the nested binding below.
      View mtoViewDayForecastPressedLayoutStubView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewDayForecastPressedLayoutStubView == null) {
        break missingId;
      }
      // Runs before the weather variation lookup. If this call throws, the exception leaves bind
      // at once, the remaining view is never checked, and the missing-view message below is not
      // produced for it.
      MtoViewHourlyForecastBarBinding binding_mtoViewDayForecastPressedLayoutStubView = MtoViewHourlyForecastBarBinding.bind(mtoViewDayForecastPressedLayoutStubView);

      id = R.id.mto_view_day_forecast_weather_variation_view;
      // The result is cast to WeatherVariationView on assignment, so a view with this id of
      // another class throws ClassCastException, not the missing-view exception.
      WeatherVariationView mtoViewDayForecastWeatherVariationView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewDayForecastWeatherVariationView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup and the nested bind have
      // succeeded.
      return new MtoViewDayForecastBinding((LinearLayout) rootView, mtoViewDayForecastDayTextView,
          mtoViewDayForecastDescriptionTextView, mtoViewDayForecastExpandableImageView,
          mtoViewDayForecastLayout, mtoViewDayForecastMaxTempTextView,
          mtoViewDayForecastMinTempTextView, binding_mtoViewDayForecastPressedLayoutStubView,
          mtoViewDayForecastWeatherVariationView);
    }
    // id still holds the id of the failed step. If the max temperature view were the first missing
    // one, the message would end with package:id/mto_view_day_forecast_max_temp_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
