/*
 * Binds HourlyView's bar and RecyclerView fields to their views in the inflated layout, and sets
 * them to null on unbind, which may run only once. ButterKnife.bind in HourlyView.init creates it
 * with the view as both target and source.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HourlyView_ViewBinding implements Unbinder {
  private HourlyView target;

  @UiThread
  public HourlyView_ViewBinding(HourlyView target) {
    this(target, target);
  }

  @UiThread
  public HourlyView_ViewBinding(HourlyView target, View source) {
    this.target = target;

    target.mHourlyBarView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_bar, "field 'mHourlyBarView'", HourlyBarView.class);
    target.mHourlyForecastRecycleView = Utils.findRequiredViewAsType(source, R.id.mto_view_hourly_list_view, "field 'mHourlyForecastRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyView target = this.target;
    // The target is cleared before the fields, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHourlyBarView = null;
    target.mHourlyForecastRecycleView = null;
  }
}
