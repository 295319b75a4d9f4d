/*
 * Gives typed access to a report details screen whose root is a LinearLayout. It contains a scroll
 * view with its child container, a report button, a progress loader, two ViewAnimator switchers,
 * and three included sub-layouts, each exposed through its own binding object rather than a View.
 * bind finds each included root by ID and passes it straight to that sub-binding's bind, so any
 * exception from a sub-binding propagates out of this bind unchanged. The root also fills
 * mtoFragmentReportDetailsMain, so that field and getRoot return the same object. Only a fully
 * bound holder is ever returned.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentReportDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final FrameLayout mtoFragmentReportAdditionalDetailsContent;

  @NonNull
  public final Button mtoFragmentReportButton;

  @NonNull
  public final LinearLayout mtoFragmentReportDetailsContent;

  /**
   * Same object as rootView; it is filled by a cast, not by a lookup.
   */
  @NonNull
  public final LinearLayout mtoFragmentReportDetailsMain;

  @NonNull
  public final ProgressBar mtoFragmentReportLoader;

  @NonNull
  public final ViewAnimator mtoFragmentReportSwitcher;

  @NonNull
  public final ViewAnimator pictureStateSwitcher;

  /**
   * A binding object for an included sub-layout, built from the view with ID
   * picture_state_switcher_identify; reach its views through it.
   */
  @NonNull
  public final MtoItemReportDetailsPictureIdentifyBinding pictureStateSwitcherIdentify;

  @NonNull
  public final MtoItemReportDetailsPicturePickBinding pictureStateSwitcherPick;

  @NonNull
  public final MtoItemReportDetailsPictureViewBinding pictureStateSwitcherView;

  @NonNull
  public final LinearLayout scollableChildren;

  /**
   * Private; only bind creates instances, after all twelve lookups and the root cast have
   * succeeded.
   */
  private MtoFragmentReportDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView mainScroll,
      @NonNull FrameLayout mtoFragmentReportAdditionalDetailsContent,
      @NonNull Button mtoFragmentReportButton,
      @NonNull LinearLayout mtoFragmentReportDetailsContent,
      @NonNull LinearLayout mtoFragmentReportDetailsMain,
      @NonNull ProgressBar mtoFragmentReportLoader,
      @NonNull ViewAnimator mtoFragmentReportSwitcher, @NonNull ViewAnimator pictureStateSwitcher,
      @NonNull MtoItemReportDetailsPictureIdentifyBinding pictureStateSwitcherIdentify,
      @NonNull MtoItemReportDetailsPicturePickBinding pictureStateSwitcherPick,
      @NonNull MtoItemReportDetailsPictureViewBinding pictureStateSwitcherView,
      @NonNull LinearLayout scollableChildren) {
    this.rootView = rootView;
    this.mainScroll = mainScroll;
    this.mtoFragmentReportAdditionalDetailsContent = mtoFragmentReportAdditionalDetailsContent;
    this.mtoFragmentReportButton = mtoFragmentReportButton;
    this.mtoFragmentReportDetailsContent = mtoFragmentReportDetailsContent;
    this.mtoFragmentReportDetailsMain = mtoFragmentReportDetailsMain;
    this.mtoFragmentReportLoader = mtoFragmentReportLoader;
    this.mtoFragmentReportSwitcher = mtoFragmentReportSwitcher;
    this.pictureStateSwitcher = pictureStateSwitcher;
    this.pictureStateSwitcherIdentify = pictureStateSwitcherIdentify;
    this.pictureStateSwitcherPick = pictureStateSwitcherPick;
    this.pictureStateSwitcherView = pictureStateSwitcherView;
    this.scollableChildren = scollableChildren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching, if asked, is done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.mto_fragment_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentReportDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, carrying its ID.
    int id;
    missingId: {
      // Lookups follow a fixed order and stop at the first missing ID, so later views are not
      // checked once one is absent.
      id = R.id.mainScroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.mto_fragment_report_additional_details_content;
      FrameLayout mtoFragmentReportAdditionalDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentReportAdditionalDetailsContent == null) {
        break missingId;
      }

      id = R.id.mto_fragment_report_button;
      Button mtoFragmentReportButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentReportButton == null) {
        break missingId;
      }

      id = R.id.mto_fragment_report_details_content;
      LinearLayout mtoFragmentReportDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentReportDetailsContent == null) {
        break missingId;
      }

      // The cast happens mid-sequence without touching id, so a wrong root type throws
      // ClassCastException rather than naming a missing view.
      LinearLayout mtoFragmentReportDetailsMain = (LinearLayout) rootView;

      id = R.id.mto_fragment_report_loader;
      ProgressBar mtoFragmentReportLoader = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentReportLoader == null) {
        break missingId;
      }

      id = R.id.mto_fragment_report_switcher;
      ViewAnimator mtoFragmentReportSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentReportSwitcher == null) {
        break missingId;
      }

      id = R.id.picture_state_switcher;
      ViewAnimator pictureStateSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (pictureStateSwitcher == null) {
        break missingId;
      }

      id = R.id.picture_state_switcher_identify;
      // Looked up as a plain View, because the included layout's own type is handled by its
      // binding's bind.
      View pictureStateSwitcherIdentify = ViewBindings.findChildViewById(rootView, id);
      if (pictureStateSwitcherIdentify == null) {
        break missingId;
      }
      // The sub-binding is built at once, before the remaining lookups. If a later lookup such as
      // picture_state_switcher_pick fails, this object is simply dropped with the rest.
      MtoItemReportDetailsPictureIdentifyBinding binding_pictureStateSwitcherIdentify = MtoItemReportDetailsPictureIdentifyBinding.bind(pictureStateSwitcherIdentify);

      id = R.id.picture_state_switcher_pick;
      View pictureStateSwitcherPick = ViewBindings.findChildViewById(rootView, id);
      if (pictureStateSwitcherPick == null) {
        break missingId;
      }
      MtoItemReportDetailsPicturePickBinding binding_pictureStateSwitcherPick = MtoItemReportDetailsPicturePickBinding.bind(pictureStateSwitcherPick);

      id = R.id.picture_state_switcher_view;
      View pictureStateSwitcherView = ViewBindings.findChildViewById(rootView, id);
      if (pictureStateSwitcherView == null) {
        break missingId;
      }
      MtoItemReportDetailsPictureViewBinding binding_pictureStateSwitcherView = MtoItemReportDetailsPictureViewBinding.bind(pictureStateSwitcherView);

      id = R.id.scollableChildren;
      // Found by its ID as spelled in the resources, scollableChildren, which the field name
      // mirrors.
      LinearLayout scollableChildren = ViewBindings.findChildViewById(rootView, id);
      if (scollableChildren == null) {
        break missingId;
      }

      // The three sub-binding objects are stored, not the raw Views found for them.
      return new MtoFragmentReportDetailsBinding((LinearLayout) rootView, mainScroll,
          mtoFragmentReportAdditionalDetailsContent, mtoFragmentReportButton,
          mtoFragmentReportDetailsContent, mtoFragmentReportDetailsMain, mtoFragmentReportLoader,
          mtoFragmentReportSwitcher, pictureStateSwitcher, binding_pictureStateSwitcherIdentify,
          binding_pictureStateSwitcherPick, binding_pictureStateSwitcherView, scollableChildren);
    }
    // If picture_state_switcher_pick is absent, the identify sub-binding has already been built,
    // id is left at R.id.picture_state_switcher_pick, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
