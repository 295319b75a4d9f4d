/*
 * Gives typed access to the two text views of the mto_layout_rain_city_info layout, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up
 * cityNameTextView and then dateTextView by id, returning the holder when both exist or throwing a
 * NullPointerException that names the first missing id.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoLayoutRainCityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityNameTextView;

  @NonNull
  public final TextView dateTextView;

  private MtoLayoutRainCityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityNameTextView, @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.cityNameTextView = cityNameTextView;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoLayoutRainCityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoLayoutRainCityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below.
    View root = inflater.inflate(R.layout.mto_layout_rain_city_info, parent, false);
    // When true, parent must be non-null. A later failure in bind leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoLayoutRainCityInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids are written in camel case, unlike the other ids here, and the field names match
      // them exactly.
      id = R.id.cityNameTextView;
      TextView cityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups, so a wrong root type surfaces as
      // ClassCastException only once both children are present.
      return new MtoLayoutRainCityInfoBinding((ConstraintLayout) rootView, cityNameTextView,
          dateTextView);
    }
    // With dateTextView missing, id still holds its id and the message ends with a name of the
    // form package:id/dateTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
