/*
 * Gives typed access to the views of the mto_item_warning layout, so callers can use them without
 * repeated id lookups. Both inflate overloads build the layout from resources and pass the new
 * tree to bind. bind finds each required child by id and builds the holder only when every child
 * is present. Otherwise it throws a NullPointerException naming the first id it could not find.
 * After construction nothing changes, because every view field is final and is set once in the
 * private constructor.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoItemWarningBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind fills it from the same object it puts into
   * mtoItemWarningRootView, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout mtoItemWarningBarLayout;

  @NonNull
  public final TextView mtoItemWarningCaption;

  @NonNull
  public final TextView mtoItemWarningDatePeriodTextView;

  @NonNull
  public final LinearLayout mtoItemWarningDescriptionContainer;

  @NonNull
  public final View mtoItemWarningDescriptionContainerSeparator;

  @NonNull
  public final TextView mtoItemWarningDescriptionTextView;

  @NonNull
  public final FrameLayout mtoItemWarningExpandableContentView;

  @NonNull
  public final ImageView mtoItemWarningExpandableImageView;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always the same
   * instance as the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mtoItemWarningRootView;

  @NonNull
  public final TextView mtoItemWarningTitleTextView;

  @NonNull
  public final ImageView mtoItemWarningTypeIconImageView;

  @NonNull
  public final View mtoItemWarningWarningLevelView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded; no field of a built instance is null.
   */
  private MtoItemWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mtoItemWarningBarLayout, @NonNull TextView mtoItemWarningCaption,
      @NonNull TextView mtoItemWarningDatePeriodTextView,
      @NonNull LinearLayout mtoItemWarningDescriptionContainer,
      @NonNull View mtoItemWarningDescriptionContainerSeparator,
      @NonNull TextView mtoItemWarningDescriptionTextView,
      @NonNull FrameLayout mtoItemWarningExpandableContentView,
      @NonNull ImageView mtoItemWarningExpandableImageView,
      @NonNull ConstraintLayout mtoItemWarningRootView, @NonNull TextView mtoItemWarningTitleTextView,
      @NonNull ImageView mtoItemWarningTypeIconImageView, @NonNull View mtoItemWarningWarningLevelView) {
    this.rootView = rootView;
    this.mtoItemWarningBarLayout = mtoItemWarningBarLayout;
    this.mtoItemWarningCaption = mtoItemWarningCaption;
    this.mtoItemWarningDatePeriodTextView = mtoItemWarningDatePeriodTextView;
    this.mtoItemWarningDescriptionContainer = mtoItemWarningDescriptionContainer;
    this.mtoItemWarningDescriptionContainerSeparator = mtoItemWarningDescriptionContainerSeparator;
    this.mtoItemWarningDescriptionTextView = mtoItemWarningDescriptionTextView;
    this.mtoItemWarningExpandableContentView = mtoItemWarningExpandableContentView;
    this.mtoItemWarningExpandableImageView = mtoItemWarningExpandableImageView;
    this.mtoItemWarningRootView = mtoItemWarningRootView;
    this.mtoItemWarningTitleTextView = mtoItemWarningTitleTextView;
    this.mtoItemWarningTypeIconImageView = mtoItemWarningTypeIconImageView;
    this.mtoItemWarningWarningLevelView = mtoItemWarningWarningLevelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params; the
    // attach, if any, is done separately just below.
    View root = inflater.inflate(R.layout.mto_item_warning, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if bind throws, the view stays added to parent.
    return bind(root);
  }

  @NonNull
  public static MtoItemWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id in id before searching, so a break leaves id naming the view that
      // failed. The order of the steps decides which id is reported when several views are
      // missing.
      id = R.id.mto_item_warning_bar_layout;
      // findChildViewById searches below rootView and its result is cast to the declared type on
      // assignment. A view that has this id but is of another class therefore fails with a
      // ClassCastException, not the missing-view exception.
      RelativeLayout mtoItemWarningBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWarningBarLayout == null) {
        break missingId;
      }

      id = R.id.mto_item_warning_caption;
      TextView mtoItemWarningCaption = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWarningCaption == null) {
        break missingId;
      }

      id = R.id.mto_item_warning_date_period_text_view;
      TextView mtoItemWarningDatePeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWarningDatePeriodTextView == null) {
        break missingId;
      }

      id = R.id.mto_item_warning_description_container;
      LinearLayout mtoItemWarningDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWarningDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.mto_item_warning_description_container_separator;
      View mtoItemWarningDescriptionContainerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWarningDescriptionContainerSeparator == null) {
        break missingId;
      }

      id = R.id.mto_item_warning_description_text_view;
      TextView mtoItemWarningDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWarningDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.mto_item_warning_expandable_content_view;
      FrameLayout mtoItemWarningExpandableContentView = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWarningExpandableContentView == null) {
        break missingId;
      }

      id = R.id.mto_item_warning_expandable_image_view;
      ImageView mtoItemWarningExpandableImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWarningExpandableImageView == null) {
        break missingId;
      }

      // The root cast happens here, between the image view and title lookups. A root that is not a
      // ConstraintLayout throws ClassCastException before the title, icon and level views are
      // checked.
      ConstraintLayout mtoItemWarningRootView = (ConstraintLayout) rootView;

      id = R.id.mto_item_warning_title_text_view;
      TextView mtoItemWarningTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWarningTitleTextView == null) {
        break missingId;
      }

      id = R.id.mto_item_warning_type_icon_image_view;
      ImageView mtoItemWarningTypeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWarningTypeIconImageView == null) {
        break missingId;
      }

      id = R.id.mto_item_warning_warning_level_view;
      View mtoItemWarningWarningLevelView = ViewBindings.findChildViewById(rootView, id);
      if (mtoItemWarningWarningLevelView == null) {
        break missingId;
      }

      return new MtoItemWarningBinding((ConstraintLayout) rootView, mtoItemWarningBarLayout,
          mtoItemWarningCaption, mtoItemWarningDatePeriodTextView,
          mtoItemWarningDescriptionContainer, mtoItemWarningDescriptionContainerSeparator,
          mtoItemWarningDescriptionTextView, mtoItemWarningExpandableContentView,
          mtoItemWarningExpandableImageView, mtoItemWarningRootView, mtoItemWarningTitleTextView,
          mtoItemWarningTypeIconImageView, mtoItemWarningWarningLevelView);
    }
    // If the caption were the first view missing, id would still hold its id here and the name
    // would read like package:id/mto_item_warning_caption. id is always assigned, because every
    // break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception, never a null binding, when a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
