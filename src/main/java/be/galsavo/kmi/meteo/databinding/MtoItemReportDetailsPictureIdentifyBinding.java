/*
 * Wraps a ConstraintLayout root and its one ImageView child so callers reach the view without
 * lookups. Either inflate the layout, which always ends in bind, or call bind on an existing root;
 * bind checks that the child is there before it builds the holder.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

/**
 * Holds the views of R.layout.mto_item_report_details_picture_identify, the first picture state.
 */
public final class MtoItemReportDetailsPictureIdentifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mtoItemPictureIdentityNext;

  private MtoItemReportDetailsPictureIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mtoItemPictureIdentityNext) {
    this.rootView = rootView;
    this.mtoItemPictureIdentityNext = mtoItemPictureIdentityNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoItemReportDetailsPictureIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoItemReportDetailsPictureIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added afterwards; parent still supplies layout
    // params when given, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mto_item_report_details_picture_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoItemReportDetailsPictureIdentifyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path; when it breaks, id still
    // holds the id that was not found.
    missingId: {
      id = R.id.mto_item_picture_identity_next;
      ImageView mtoItemPictureIdentityNext = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemPictureIdentityNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new MtoItemReportDetailsPictureIdentifyBinding((ConstraintLayout) rootView,
          mtoItemPictureIdentityNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
