/*
 * Binds a LinearLayout-rooted layout and exposes five required TextViews as final fields. The
 * inflate overloads inflate the layout resource and pass the root to bind; bind can also be called
 * directly on a view the caller already has. Each id is searched in turn, and the constructor runs
 * only when all five are found, otherwise a NullPointerException names the first absent id.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentWizardLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast from the view handed to bind, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mtoWizardLocationDescription;

  @NonNull
  public final TextView mtoWizardLocationDescriptionBottom;

  @NonNull
  public final TextView mtoWizardLocationEnable;

  @NonNull
  public final TextView mtoWizardLocationSkip;

  @NonNull
  public final TextView mtoWizardLocationTitle;

  /**
   * Private: instances come only from bind, which passes views it has already checked for null.
   */
  private MtoFragmentWizardLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mtoWizardLocationDescription,
      @NonNull TextView mtoWizardLocationDescriptionBottom,
      @NonNull TextView mtoWizardLocationEnable, @NonNull TextView mtoWizardLocationSkip,
      @NonNull TextView mtoWizardLocationTitle) {
    this.rootView = rootView;
    this.mtoWizardLocationDescription = mtoWizardLocationDescription;
    this.mtoWizardLocationDescriptionBottom = mtoWizardLocationDescriptionBottom;
    this.mtoWizardLocationEnable = mtoWizardLocationEnable;
    this.mtoWizardLocationSkip = mtoWizardLocationSkip;
    this.mtoWizardLocationTitle = mtoWizardLocationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentWizardLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentWizardLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.mto_fragment_wizard_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentWizardLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.mto_wizard_location_description;
      // A null result here is the only signal of a missing view; the break keeps id set to this
      // description id for the error message.
      TextView mtoWizardLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardLocationDescription == null) {
        break missingId;
      }

      id = R.id.mto_wizard_location_description_bottom;
      TextView mtoWizardLocationDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardLocationDescriptionBottom == null) {
        break missingId;
      }

      id = R.id.mto_wizard_location_enable;
      TextView mtoWizardLocationEnable = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardLocationEnable == null) {
        break missingId;
      }

      id = R.id.mto_wizard_location_skip;
      TextView mtoWizardLocationSkip = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardLocationSkip == null) {
        break missingId;
      }

      id = R.id.mto_wizard_location_title;
      TextView mtoWizardLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardLocationTitle == null) {
        break missingId;
      }

      // Only reached when none of the five lookups broke out, so every argument is non-null.
      return new MtoFragmentWizardLocationBinding((LinearLayout) rootView,
          mtoWizardLocationDescription, mtoWizardLocationDescriptionBottom,
          mtoWizardLocationEnable, mtoWizardLocationSkip, mtoWizardLocationTitle);
    }
    // For example, with only the skip view missing, id equals mto_wizard_location_skip at the
    // break, its full resource name goes into the message, and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
