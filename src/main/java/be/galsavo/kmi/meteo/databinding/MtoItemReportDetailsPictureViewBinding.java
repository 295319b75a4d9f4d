/*
 * Gives typed access to the picture preview layout: a ThemeAwareReportEntryConstraintLayout root
 * with seven child views for the picture, its backdrop, the type icon, place, time, info box and
 * delete button. bind looks them up one after another and returns a holder only when all seven are
 * found; the first one missing stops the search and is reported by name. inflate only inflates the
 * layout and hands the root to bind.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.ThemeAwareReportEntryConstraintLayout;

/**
 * Holds the views of R.layout.mto_item_report_details_picture_view, the preview.
 */
public final class MtoItemReportDetailsPictureViewBinding implements ViewBinding {
  /**
   * The root is typed as the theme-aware layout, so callers of getRoot get its own methods without
   * a cast.
   */
  @NonNull
  private final ThemeAwareReportEntryConstraintLayout rootView;

  @NonNull
  public final ImageView mtoItemPictureViewType;

  /**
   * Typed as ConstraintLayout; the lookup returns whatever view has this id, so a different view
   * class there fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout mtoPictureInfoBox;

  @NonNull
  public final ImageView mtoPictureViewBackgroundPicture;

  @NonNull
  public final ImageView mtoPictureViewPicture;

  @NonNull
  public final TextView mtoPictureViewPlace;

  @NonNull
  public final TextView mtoPictureViewTime;

  @NonNull
  public final ImageView mtoPictureViewTrash;

  /**
   * Private: instances come only from bind, which guarantees that no argument is null.
   */
  private MtoItemReportDetailsPictureViewBinding(@NonNull ThemeAwareReportEntryConstraintLayout rootView,
      @NonNull ImageView mtoItemPictureViewType, @NonNull ConstraintLayout mtoPictureInfoBox,
      @NonNull ImageView mtoPictureViewBackgroundPicture, @NonNull ImageView mtoPictureViewPicture,
      @NonNull TextView mtoPictureViewPlace, @NonNull TextView mtoPictureViewTime,
      @NonNull ImageView mtoPictureViewTrash) {
    this.rootView = rootView;
    this.mtoItemPictureViewType = mtoItemPictureViewType;
    this.mtoPictureInfoBox = mtoPictureInfoBox;
    this.mtoPictureViewBackgroundPicture = mtoPictureViewBackgroundPicture;
    this.mtoPictureViewPicture = mtoPictureViewPicture;
    this.mtoPictureViewPlace = mtoPictureViewPlace;
    this.mtoPictureViewTime = mtoPictureViewTime;
    this.mtoPictureViewTrash = mtoPictureViewTrash;
  }

  @Override
  @NonNull
  public ThemeAwareReportEntryConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root gets no layout params from a parent and stays unattached.
   */
  @NonNull
  public static MtoItemReportDetailsPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoItemReportDetailsPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is attached at most once; when attachToParent is
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.mto_item_report_details_picture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoItemReportDetailsPictureViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; if two views are missing, only the one checked first appears
    // in the message.
    missingId: {
      id = R.id.mto_item_picture_view_type;
      ImageView mtoItemPictureViewType = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemPictureViewType == null) {
        break missingId;
      }

      id = R.id.mto_picture_info_box;
      ConstraintLayout mtoPictureInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (mtoPictureInfoBox == null) {
        break missingId;
      }

      id = R.id.mto_picture_view_background_picture;
      ImageView mtoPictureViewBackgroundPicture = ViewBindings.findChildViewById(rootView, id);
      if (mtoPictureViewBackgroundPicture == null) {
        break missingId;
      }

      id = R.id.mto_picture_view_picture;
      ImageView mtoPictureViewPicture = ViewBindings.findChildViewById(rootView, id);
      if (mtoPictureViewPicture == null) {
        break missingId;
      }

      id = R.id.mto_picture_view_place;
      TextView mtoPictureViewPlace = ViewBindings.findChildViewById(rootView, id);
      if (mtoPictureViewPlace == null) {
        break missingId;
      }

      id = R.id.mto_picture_view_time;
      TextView mtoPictureViewTime = ViewBindings.findChildViewById(rootView, id);
      if (mtoPictureViewTime == null) {
        break missingId;
      }

      id = R.id.mto_picture_view_trash;
      ImageView mtoPictureViewTrash = ViewBindings.findChildViewById(rootView, id);
      if (mtoPictureViewTrash == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the layout's root to be a
      // ThemeAwareReportEntryConstraintLayout.
      return new MtoItemReportDetailsPictureViewBinding((ThemeAwareReportEntryConstraintLayout) rootView,
          mtoItemPictureViewType, mtoPictureInfoBox, mtoPictureViewBackgroundPicture,
          mtoPictureViewPicture, mtoPictureViewPlace, mtoPictureViewTime, mtoPictureViewTrash);
    }
    // id still holds the failed lookup's id here, e.g. R.id.mto_picture_view_time when only the
    // time TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
