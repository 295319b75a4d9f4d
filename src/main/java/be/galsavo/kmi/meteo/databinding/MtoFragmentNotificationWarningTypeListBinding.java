/*
 * Binds the mto_fragment_notification_warning_type_list layout, which holds a ProgressBar and an
 * EmptyRecyclerView under a LinearLayout root. inflate creates the tree and hands the root to
 * bind. bind looks up both views in turn and fails on the first absent one. Otherwise it wraps
 * them with the root in an immutable holder.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

import com.sellevex.toolkit.ui.EmptyRecyclerView;

public final class MtoFragmentNotificationWarningTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar mtoFragmentNotificationWarningTypeEmptyView;

  @NonNull
  public final EmptyRecyclerView mtoFragmentNotificationWarningTypeRecyclerView;

  /**
   * Reached only from bind, after both lookups succeed, so neither view field can be null once an
   * instance exists.
   */
  private MtoFragmentNotificationWarningTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar mtoFragmentNotificationWarningTypeEmptyView,
      @NonNull EmptyRecyclerView mtoFragmentNotificationWarningTypeRecyclerView) {
    this.rootView = rootView;
    this.mtoFragmentNotificationWarningTypeEmptyView = mtoFragmentNotificationWarningTypeEmptyView;
    this.mtoFragmentNotificationWarningTypeRecyclerView = mtoFragmentNotificationWarningTypeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentNotificationWarningTypeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentNotificationWarningTypeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects. The
    // optional attach afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.mto_fragment_notification_warning_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentNotificationWarningTypeListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The ProgressBar is resolved before the list, so if both are missing the error names the
      // ProgressBar's id.
      id = R.id.mto_fragment_notification_warning_type_empty_view;
      ProgressBar mtoFragmentNotificationWarningTypeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationWarningTypeEmptyView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_notification_warning_type_recycler_view;
      EmptyRecyclerView mtoFragmentNotificationWarningTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationWarningTypeRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a prior type check, so a root that is not a LinearLayout fails
      // here with a ClassCastException after both lookups succeed.
      return new MtoFragmentNotificationWarningTypeListBinding((LinearLayout) rootView,
          mtoFragmentNotificationWarningTypeEmptyView,
          mtoFragmentNotificationWarningTypeRecyclerView);
    }
    // id still holds the last assigned id, which is the one whose lookup failed. getResourceName
    // resolves it to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
