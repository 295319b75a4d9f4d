/*
 * Wraps the city pager layout: a FrameLayout root holding a HackyViewPager and a
 * ForecastStateView. inflate builds R.layout.mto_fragment_city_pager and passes the root to bind,
 * which casts the root and finds the two children by id, so callers use typed fields instead of
 * their own lookups.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.ForecastStateView;
import be.galsavo.kmi.meteo.gui.views.widgets.HackyViewPager;

public final class MtoFragmentCityPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root, kept as a named field alongside getRoot.
   */
  @NonNull
  public final FrameLayout mtoFragmentCityPagerContainer;

  @NonNull
  public final HackyViewPager mtoFragmentCityPagerViewPager;

  @NonNull
  public final ForecastStateView mtoFragmentCityPagerViewState;

  private MtoFragmentCityPagerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mtoFragmentCityPagerContainer,
      @NonNull HackyViewPager mtoFragmentCityPagerViewPager,
      @NonNull ForecastStateView mtoFragmentCityPagerViewState) {
    this.rootView = rootView;
    this.mtoFragmentCityPagerContainer = mtoFragmentCityPagerContainer;
    this.mtoFragmentCityPagerViewPager = mtoFragmentCityPagerViewPager;
    this.mtoFragmentCityPagerViewState = mtoFragmentCityPagerViewState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentCityPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentCityPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.mto_fragment_city_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentCityPagerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error below.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a FrameLayout throws ClassCastException
      // before any child is checked.
      FrameLayout mtoFragmentCityPagerContainer = (FrameLayout) rootView;

      id = R.id.mto_fragment_city_pager_view_pager;
      // The custom view classes must match what the layout declares; a mismatch throws
      // ClassCastException at this assignment, not the missing-view error.
      HackyViewPager mtoFragmentCityPagerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCityPagerViewPager == null) {
        break missingId;
      }

      // Checked second, so if both children are absent the message names the view pager.
      id = R.id.mto_fragment_city_pager_view_state;
      ForecastStateView mtoFragmentCityPagerViewState = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCityPagerViewState == null) {
        break missingId;
      }

      return new MtoFragmentCityPagerBinding((FrameLayout) rootView, mtoFragmentCityPagerContainer,
          mtoFragmentCityPagerViewPager, mtoFragmentCityPagerViewState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
