/*
 * Gives typed access to the pick layout: a ConstraintLayout root holding the ImageView that starts
 * picking. inflate always goes through bind, which checks that the child exists and throws
 * otherwise, so a built instance never holds a null view.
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
 * Holds the views of R.layout.mto_item_report_details_picture_pick, the pick state.
 */
public final class MtoItemReportDetailsPicturePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mtoItemPicturePick;

  private MtoItemReportDetailsPicturePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mtoItemPicturePick) {
    this.rootView = rootView;
    this.mtoItemPicturePick = mtoItemPicturePick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoItemReportDetailsPicturePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoItemReportDetailsPicturePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied by hand below; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.mto_item_report_details_picture_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoItemReportDetailsPicturePickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the error path after the block can name the view that
      // is missing.
      id = R.id.mto_item_picture_pick;
      ImageView mtoItemPicturePick = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemPicturePick == null) {
        break missingId;
      }

      return new MtoItemReportDetailsPicturePickBinding((ConstraintLayout) rootView,
          mtoItemPicturePick);
    }
    // Turns the numeric id into its resource name for the message, in the form
    // package:id/mto_item_picture_pick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
