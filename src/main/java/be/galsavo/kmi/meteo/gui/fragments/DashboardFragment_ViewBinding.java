/*
 * Binds the dashboard container, tab layout and pager on top of the views bound by
 * MenuFragment_ViewBinding. The super constructor runs first. unbind clears this class's fields
 * before delegating to the parent.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.R;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class DashboardFragment_ViewBinding extends MenuFragment_ViewBinding {
  private DashboardFragment target;

  @UiThread
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.dashboard_container, "field 'mContainer'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mto_fragment_dashboard_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mto_fragment_dashboard_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
