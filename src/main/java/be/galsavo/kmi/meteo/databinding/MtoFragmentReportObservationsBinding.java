/*
 * Gives typed access to an observations layout whose root is a LinearLayout holding a RecyclerView
 * and a ViewAnimator. inflate creates the tree and hands it to bind. bind takes the root itself as
 * observationContainer and looks up the other two views by ID, throwing if either is missing.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentReportObservationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mtoFragmentReportRecycleView;

  /**
   * Same object as rootView, so it and getRoot are interchangeable.
   */
  @NonNull
  public final LinearLayout observationContainer;

  @NonNull
  public final ViewAnimator observationSwitcher;

  private MtoFragmentReportObservationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mtoFragmentReportRecycleView,
      @NonNull LinearLayout observationContainer,
      @NonNull ViewAnimator observationSwitcher) {
    this.rootView = rootView;
    this.mtoFragmentReportRecycleView = mtoFragmentReportRecycleView;
    this.observationContainer = observationContainer;
    this.observationSwitcher = observationSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentReportObservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentReportObservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflation; a true attachToParent relies on a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.mto_fragment_report_observations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentReportObservationsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, carrying its ID.
    int id;
    missingId: {
      id = R.id.mto_fragment_report_recycle_view;
      RecyclerView mtoFragmentReportRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentReportRecycleView == null) {
        break missingId;
      }

      // A cast of the root that comes after the first lookup and leaves id unchanged; a root of
      // another type throws ClassCastException here.
      LinearLayout observationContainer = (LinearLayout) rootView;

      id = R.id.observation_switcher;
      ViewAnimator observationSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (observationSwitcher == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for observationContainer, so both refer
      // to one view.
      return new MtoFragmentReportObservationsBinding((LinearLayout) rootView,
          mtoFragmentReportRecycleView, observationContainer, observationSwitcher);
    }
    // If observation_switcher is missing, id still holds R.id.observation_switcher from the last
    // assignment, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
