/*
 * Gives typed access to the mto_fragment_notification layout. inflate builds the tree and passes
 * its root to bind. bind finds the retry button, the ViewAnimator switcher and the picker
 * container below that root, then wraps them and the root in an immutable holder. The root
 * LinearLayout is also exposed as notifViewContainer.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button notifRetryButton;

  @NonNull
  public final LinearLayout notifViewContainer;

  @NonNull
  public final ViewAnimator notifViewSwitcher;

  @NonNull
  public final LinearLayout pickerViewContainer;

  private MtoFragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button notifRetryButton, @NonNull LinearLayout notifViewContainer,
      @NonNull ViewAnimator notifViewSwitcher, @NonNull LinearLayout pickerViewContainer) {
    this.rootView = rootView;
    this.notifRetryButton = notifRetryButton;
    this.notifViewContainer = notifViewContainer;
    this.notifViewSwitcher = notifViewSwitcher;
    this.pickerViewContainer = pickerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. The root is
    // attached afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mto_fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order retry button, switcher, picker container. If several are missing,
      // the retry button's id is the one reported.
      id = R.id.notif_retry_button;
      Button notifRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (notifRetryButton == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. id still holds the retry button's id here, but
      // no break follows, so a root of the wrong type surfaces as a ClassCastException.
      LinearLayout notifViewContainer = (LinearLayout) rootView;

      id = R.id.notif_view_switcher;
      ViewAnimator notifViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (notifViewSwitcher == null) {
        break missingId;
      }

      id = R.id.picker_view_container;
      LinearLayout pickerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerViewContainer == null) {
        break missingId;
      }

      return new MtoFragmentNotificationBinding((LinearLayout) rootView, notifRetryButton,
          notifViewContainer, notifViewSwitcher, pickerViewContainer);
    }
    // Only a break reaches this point, so id names the lookup that returned null. getResourceName
    // expands that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
