/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes its three required children as
 * typed final fields. Both inflate overloads end in bind, which finds every child before
 * construction, so a returned instance never has a null field. A layout lacking any of the ids
 * makes bind throw instead of returning.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

import com.sellevex.toolkit.ui.EmptyRecyclerView;

public final class MtoFragmentWizardCitiesBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to FrameLayout, so a root
   * of another class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mtoFragmentWizardCitiesEmptyView;

  @NonNull
  public final EmptyRecyclerView mtoFragmentWizardCitiesRecyclerView;

  @NonNull
  public final Button mtoViewWizardNotificationsManageButton;

  private MtoFragmentWizardCitiesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mtoFragmentWizardCitiesEmptyView,
      @NonNull EmptyRecyclerView mtoFragmentWizardCitiesRecyclerView,
      @NonNull Button mtoViewWizardNotificationsManageButton) {
    this.rootView = rootView;
    this.mtoFragmentWizardCitiesEmptyView = mtoFragmentWizardCitiesEmptyView;
    this.mtoFragmentWizardCitiesRecyclerView = mtoFragmentWizardCitiesRecyclerView;
    this.mtoViewWizardNotificationsManageButton = mtoViewWizardNotificationsManageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentWizardCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentWizardCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so a non-null parent only supplies layout parameters and
    // addView below does the attaching; attachToParent true with a null parent throws on that
    // call.
    View root = inflater.inflate(R.layout.mto_fragment_wizard_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentWizardCitiesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.mto_fragment_wizard_cities_empty_view;
      TextView mtoFragmentWizardCitiesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentWizardCitiesEmptyView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_wizard_cities_recycler_view;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException here rather than taking the break.
      EmptyRecyclerView mtoFragmentWizardCitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentWizardCitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.mto_view_wizard_notifications_manage_button;
      Button mtoViewWizardNotificationsManageButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewWizardNotificationsManageButton == null) {
        break missingId;
      }

      return new MtoFragmentWizardCitiesBinding((FrameLayout) rootView,
          mtoFragmentWizardCitiesEmptyView, mtoFragmentWizardCitiesRecyclerView,
          mtoViewWizardNotificationsManageButton);
    }
    // Reached only by a break, with id still holding the last id tried: if the recycler view is
    // missing, the message names its resource and the button is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
