/*
 * Gives typed access to the image and text views of the mto_item_wizard_city layout, whose root
 * must be a LinearLayout. inflate builds the tree and passes it to bind. bind finds both children
 * by id, image view first, and returns the holder or throws a NullPointerException naming the
 * first id it did not find.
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

public final class MtoItemWizardCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mtoItemWizardCityImageView;

  @NonNull
  public final TextView mtoItemWizardCityTextView;

  private MtoItemWizardCityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mtoItemWizardCityImageView, @NonNull TextView mtoItemWizardCityTextView) {
    this.rootView = rootView;
    this.mtoItemWizardCityImageView = mtoItemWizardCityImageView;
    this.mtoItemWizardCityTextView = mtoItemWizardCityTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoItemWizardCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoItemWizardCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.mto_item_wizard_city, parent, false);
    // A true attachToParent with a null parent calls addView on null. If bind then fails, the view
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoItemWizardCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up first, so if both views are missing, the reported id is this one.
      id = R.id.mto_item_wizard_city_image_view;
      ImageView mtoItemWizardCityImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWizardCityImageView == null) {
        break missingId;
      }

      id = R.id.mto_item_wizard_city_text_view;
      TextView mtoItemWizardCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWizardCityTextView == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after both children are found, so a root of the wrong
      // type gives a ClassCastException, not the missing-view exception.
      return new MtoItemWizardCityBinding((LinearLayout) rootView, mtoItemWizardCityImageView,
          mtoItemWizardCityTextView);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable name
    // such as package:id/mto_item_wizard_city_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
