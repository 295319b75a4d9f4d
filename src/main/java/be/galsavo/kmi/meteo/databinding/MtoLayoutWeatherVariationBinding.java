/*
 * Gives typed access to the three image views of the mto_layout_weather_variation layout, under a
 * LinearLayout root. The fields and ids use the mtb prefix, while the class and layout use mto; a
 * search for these views must use the mtb names. inflate builds the tree and passes it to bind.
 * bind looks up the variation, alternate type and type image views in that order and returns the
 * holder only if all three exist. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoLayoutWeatherVariationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it from the cast root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mtbLayoutWeatherVariationVariationImageView;

  @NonNull
  public final ImageView mtbLayoutWeatherVariationWeatherTypeAltImageView;

  @NonNull
  public final ImageView mtbLayoutWeatherVariationWeatherTypeImageView;

  private MtoLayoutWeatherVariationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mtbLayoutWeatherVariationVariationImageView,
      @NonNull ImageView mtbLayoutWeatherVariationWeatherTypeAltImageView,
      @NonNull ImageView mtbLayoutWeatherVariationWeatherTypeImageView) {
    this.rootView = rootView;
    this.mtbLayoutWeatherVariationVariationImageView = mtbLayoutWeatherVariationVariationImageView;
    this.mtbLayoutWeatherVariationWeatherTypeAltImageView = mtbLayoutWeatherVariationWeatherTypeAltImageView;
    this.mtbLayoutWeatherVariationWeatherTypeImageView = mtbLayoutWeatherVariationWeatherTypeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoLayoutWeatherVariationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoLayoutWeatherVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.mto_layout_weather_variation, parent, false);
    // A true flag needs a non-null parent. If bind then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoLayoutWeatherVariationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run variation, then alternate type, then type. When several views are missing, the
      // earliest one in this order is reported.
      id = R.id.mtb_layout_weather_variation_variation_image_view;
      ImageView mtbLayoutWeatherVariationVariationImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtbLayoutWeatherVariationVariationImageView == null) {
        break missingId;
      }

      // The alternate type view is checked before the main type view, so if both are absent, this
      // id appears in the message.
      id = R.id.mtb_layout_weather_variation_weather_type_alt_image_view;
      ImageView mtbLayoutWeatherVariationWeatherTypeAltImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtbLayoutWeatherVariationWeatherTypeAltImageView == null) {
        break missingId;
      }

      id = R.id.mtb_layout_weather_variation_weather_type_image_view;
      ImageView mtbLayoutWeatherVariationWeatherTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtbLayoutWeatherVariationWeatherTypeImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. A root of
      // another type fails here with ClassCastException.
      return new MtoLayoutWeatherVariationBinding((LinearLayout) rootView,
          mtbLayoutWeatherVariationVariationImageView,
          mtbLayoutWeatherVariationWeatherTypeAltImageView,
          mtbLayoutWeatherVariationWeatherTypeImageView);
    }
    // id holds the id of the failed step, giving a name such as
    // package:id/mtb_layout_weather_variation_weather_type_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
