/*
 * Binds the image and the manage button of the R.layout.mto_view_wizard_notifications layout,
 * whose root is a FrameLayout. The two inflate overloads inflate the layout, optionally add it to
 * a parent, and then call bind. bind resolves each child by ID and returns an instance only when
 * both are found. Otherwise it throws a NullPointerException carrying the missing view's resource
 * name.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoViewWizardNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mtoViewWizardNotificationsImageView;

  @NonNull
  public final Button mtoViewWizardNotificationsManageButton;

  private MtoViewWizardNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mtoViewWizardNotificationsImageView,
      @NonNull Button mtoViewWizardNotificationsManageButton) {
    this.rootView = rootView;
    this.mtoViewWizardNotificationsImageView = mtoViewWizardNotificationsImageView;
    this.mtoViewWizardNotificationsManageButton = mtoViewWizardNotificationsManageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewWizardNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewWizardNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater create the right layout
    // params without adding the view. The add below then needs a non-null parent.
    View root = inflater.inflate(R.layout.mto_view_wizard_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewWizardNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error code below,
    // without repeating the throw.
    missingId: {
      id = R.id.mto_view_wizard_notifications_image_view;
      ImageView mtoViewWizardNotificationsImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewWizardNotificationsImageView == null) {
        break missingId;
      }

      id = R.id.mto_view_wizard_notifications_manage_button;
      Button mtoViewWizardNotificationsManageButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewWizardNotificationsManageButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind must receive a view inflated from this layout.
      return new MtoViewWizardNotificationsBinding((FrameLayout) rootView,
          mtoViewWizardNotificationsImageView, mtoViewWizardNotificationsManageButton);
    }
    // getResourceName turns the numeric ID into its resource name, which keeps the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
