/*
 * Binds a list item layout whose root is a LinearLayoutCompat and exposes a required ImageView and
 * TextView as final fields. inflate creates the root and delegates to bind, which looks up both
 * children and throws a NullPointerException naming the first absent one.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoItemCityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayoutCompat, so another root class
   * fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView mtoItemCityAddImageView;

  @NonNull
  public final TextView mtoItemCityNameTextView;

  private MtoItemCityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView mtoItemCityAddImageView, @NonNull TextView mtoItemCityNameTextView) {
    this.rootView = rootView;
    this.mtoItemCityAddImageView = mtoItemCityAddImageView;
    this.mtoItemCityNameTextView = mtoItemCityNameTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, typically the list container, supplies layout parameters; false leaves attaching
    // to addView.
    View root = inflater.inflate(R.layout.mto_item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoItemCityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.mto_item_city_add_image_view;
      // If this lookup fails, the name view is never searched and this id is the one reported.
      ImageView mtoItemCityAddImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemCityAddImageView == null) {
        break missingId;
      }

      id = R.id.mto_item_city_name_text_view;
      TextView mtoItemCityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemCityNameTextView == null) {
        break missingId;
      }

      return new MtoItemCityBinding((LinearLayoutCompat) rootView, mtoItemCityAddImageView,
          mtoItemCityNameTextView);
    }
    // id holds the id whose lookup returned null, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
