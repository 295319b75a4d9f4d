/*
 * Binds the mto_fragment_notification_warning layout. inflate creates the tree, and bind confirms
 * that the details container exists below the root before returning a holder. The root
 * LinearLayout is exposed twice, through getRoot and as mtoNotifMainContainer, and both are the
 * same object.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentNotificationWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mtoNotifDetailsContainer;

  @NonNull
  public final LinearLayout mtoNotifMainContainer;

  private MtoFragmentNotificationWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mtoNotifDetailsContainer,
      @NonNull LinearLayout mtoNotifMainContainer) {
    this.rootView = rootView;
    this.mtoNotifDetailsContainer = mtoNotifDetailsContainer;
    this.mtoNotifMainContainer = mtoNotifMainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentNotificationWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentNotificationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root. A requested attach
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.mto_fragment_notification_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentNotificationWarningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This is the only lookup that can fail, so any missing-view error from this binding names
      // the details container.
      id = R.id.mto_notif_details_container;
      LinearLayout mtoNotifDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtoNotifDetailsContainer == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root of the wrong type surfaces here as a
      // ClassCastException, not as a missing id.
      LinearLayout mtoNotifMainContainer = (LinearLayout) rootView;

      return new MtoFragmentNotificationWarningBinding((LinearLayout) rootView,
          mtoNotifDetailsContainer, mtoNotifMainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
