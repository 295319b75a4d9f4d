/*
 * Gives typed access to a dashboard layout whose root is a LinearLayout holding a TabLayout and a
 * ViewPager. As with the other holders, inflate creates the tree and bind fills the fields. bind
 * treats the root itself as dashboardContainer, so that field and getRoot return the same object.
 * Only the tab layout and the pager are looked up by ID, and bind throws if either one is absent.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.R;

import com.google.android.material.tabs.TabLayout;

public final class MtoFragmentReportDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no separate container is looked up.
   */
  @NonNull
  public final LinearLayout dashboardContainer;

  @NonNull
  public final TabLayout mtoFragmentDashboardTabLayout;

  @NonNull
  public final ViewPager mtoFragmentDashboardViewPager;

  private MtoFragmentReportDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dashboardContainer, @NonNull TabLayout mtoFragmentDashboardTabLayout,
      @NonNull ViewPager mtoFragmentDashboardViewPager) {
    this.rootView = rootView;
    this.dashboardContainer = dashboardContainer;
    this.mtoFragmentDashboardTabLayout = mtoFragmentDashboardTabLayout;
    this.mtoFragmentDashboardViewPager = mtoFragmentDashboardViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentReportDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentReportDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, with parent used only for layout params; a true attachToParent
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.mto_fragment_report_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentReportDashboardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, carrying its ID.
    int id;
    missingId: {
      // Not a lookup but a cast of the root, done before any ID is assigned. A root of another
      // type therefore fails with ClassCastException, never with the missing-view error.
      LinearLayout dashboardContainer = (LinearLayout) rootView;

      id = R.id.mto_fragment_dashboard_tab_layout;
      TabLayout mtoFragmentDashboardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentDashboardTabLayout == null) {
        break missingId;
      }

      id = R.id.mto_fragment_dashboard_view_pager;
      ViewPager mtoFragmentDashboardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentDashboardViewPager == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, via the cast above, as
      // dashboardContainer.
      return new MtoFragmentReportDashboardBinding((LinearLayout) rootView, dashboardContainer,
          mtoFragmentDashboardTabLayout, mtoFragmentDashboardViewPager);
    }
    // id is always assigned here, because each break follows an assignment. If the pager is
    // missing, id holds R.id.mto_fragment_dashboard_view_pager and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
