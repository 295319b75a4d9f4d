/*
 * Binds a LinearLayout-rooted layout and exposes four required TextViews as final fields. inflate
 * produces the root view and hands it to bind; bind finds each child by id in order and builds the
 * binding only when all four exist. When one is absent, the resource name of the first missing id
 * is put into a thrown NullPointerException.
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

public final class MtoFragmentWizardNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so another root class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mtoWizardNotificationDescription;

  @NonNull
  public final TextView mtoWizardNotificationEnable;

  @NonNull
  public final TextView mtoWizardNotificationSkip;

  @NonNull
  public final TextView mtoWizardNotificationTitle;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private MtoFragmentWizardNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mtoWizardNotificationDescription,
      @NonNull TextView mtoWizardNotificationEnable, @NonNull TextView mtoWizardNotificationSkip,
      @NonNull TextView mtoWizardNotificationTitle) {
    this.rootView = rootView;
    this.mtoWizardNotificationDescription = mtoWizardNotificationDescription;
    this.mtoWizardNotificationEnable = mtoWizardNotificationEnable;
    this.mtoWizardNotificationSkip = mtoWizardNotificationSkip;
    this.mtoWizardNotificationTitle = mtoWizardNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentWizardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentWizardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding manually lets the root be known before it
    // joins the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.mto_fragment_wizard_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentWizardNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // The search covers descendants of rootView, not rootView itself.
      id = R.id.mto_wizard_notification_description;
      TextView mtoWizardNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardNotificationDescription == null) {
        break missingId;
      }

      id = R.id.mto_wizard_notification_enable;
      TextView mtoWizardNotificationEnable = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardNotificationEnable == null) {
        break missingId;
      }

      id = R.id.mto_wizard_notification_skip;
      TextView mtoWizardNotificationSkip = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardNotificationSkip == null) {
        break missingId;
      }

      id = R.id.mto_wizard_notification_title;
      TextView mtoWizardNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardNotificationTitle == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the cast matches the one implied by the
      // rootView field.
      return new MtoFragmentWizardNotificationBinding((LinearLayout) rootView,
          mtoWizardNotificationDescription, mtoWizardNotificationEnable, mtoWizardNotificationSkip,
          mtoWizardNotificationTitle);
    }
    // With the description and skip views both missing, id is the description id when the block
    // exits, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
