/*
 * Gives typed access to the views in R.layout.mto_view_toolbar: a Toolbar, a centred title and
 * subtitle, a ProgressBar and a horizontal separator, all under a ConstraintLayout root. bind
 * finds each view by ID in a fixed order. The separator is an included layout, so it is wrapped in
 * its own MtoViewSeparatorHorBinding rather than kept as a plain view. A missing view stops
 * binding with a NullPointerException that names its resource.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoViewToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar mtoToolbar;

  @NonNull
  public final TextView mtoToolbarCenterSubtitle;

  @NonNull
  public final TextView mtoToolbarCenterTitle;

  @NonNull
  public final ProgressBar mtoToolbarProgressBar;

  /**
   * A nested binding, not a View, so callers reach the separator's own children through it.
   */
  @NonNull
  public final MtoViewSeparatorHorBinding mtoToolbarSeparator;

  private MtoViewToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar mtoToolbar,
      @NonNull TextView mtoToolbarCenterSubtitle, @NonNull TextView mtoToolbarCenterTitle,
      @NonNull ProgressBar mtoToolbarProgressBar,
      @NonNull MtoViewSeparatorHorBinding mtoToolbarSeparator) {
    this.rootView = rootView;
    this.mtoToolbar = mtoToolbar;
    this.mtoToolbarCenterSubtitle = mtoToolbarCenterSubtitle;
    this.mtoToolbarCenterTitle = mtoToolbarCenterTitle;
    this.mtoToolbarProgressBar = mtoToolbarProgressBar;
    this.mtoToolbarSeparator = mtoToolbarSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be resolved. Adding the view to the
    // parent happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mto_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups happen in order. The first null one breaks out with id still set to that view's
    // ID, and the name of that ID goes into the error message.
    missingId: {
      id = R.id.mto_toolbar;
      Toolbar mtoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mtoToolbar == null) {
        break missingId;
      }

      id = R.id.mto_toolbar_center_subtitle;
      TextView mtoToolbarCenterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mtoToolbarCenterSubtitle == null) {
        break missingId;
      }

      id = R.id.mto_toolbar_center_title;
      TextView mtoToolbarCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtoToolbarCenterTitle == null) {
        break missingId;
      }

      id = R.id.mto_toolbar_progress_bar;
      ProgressBar mtoToolbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mtoToolbarProgressBar == null) {
        break missingId;
      }

      id = R.id.mto_toolbar_separator;
      // The separator is found first as a plain View, because its binding class needs the root of
      // the included layout.
      View mtoToolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mtoToolbarSeparator == null) {
        break missingId;
      }
      // Binding the included layout checks its inner views as well. A failure there comes from
      // MtoViewSeparatorHorBinding.bind and is not reported through this method's missingId path.
      MtoViewSeparatorHorBinding binding_separator =
          MtoViewSeparatorHorBinding.bind(mtoToolbarSeparator);

      return new MtoViewToolbarBinding((ConstraintLayout) rootView, mtoToolbar,
          mtoToolbarCenterSubtitle, mtoToolbarCenterTitle, mtoToolbarProgressBar,
          binding_separator);
    }
    // This line is reached only through a break, so id always names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
