/*
 * Looks up the container, pager and state views of CityPagerFragment's layout and stores them in
 * its fields, then clears them on unbind. A missing view or a view of the wrong type makes the
 * Utils lookup fail in the constructor.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.ForecastStateView;
import be.galsavo.kmi.meteo.gui.views.widgets.HackyViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CityPagerFragment_ViewBinding implements Unbinder {
  private CityPagerFragment target;

  @UiThread
  public CityPagerFragment_ViewBinding(CityPagerFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_city_pager_container, "field 'mContainer'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mto_fragment_city_pager_view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mForecastStateView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_city_pager_view_state, "field 'mForecastStateView'", ForecastStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPagerFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mViewPager = null;
    target.mForecastStateView = null;
  }
}
