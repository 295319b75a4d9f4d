/*
 * Wires the four text fields of a pollen row view to the views with matching ids inside a source
 * view, and clears them on unbind. The single-argument constructor looks the fields up in the row
 * view itself.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts.module;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForecastPollenModuleItemView_ViewBinding implements Unbinder {
  private ForecastPollenModuleItemView target;

  @UiThread
  public ForecastPollenModuleItemView_ViewBinding(ForecastPollenModuleItemView target) {
    this(target, target);
  }

  @UiThread
  public ForecastPollenModuleItemView_ViewBinding(ForecastPollenModuleItemView target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing from the source or the
    // view found is not a TextView, so all four must exist in the inflated row layout.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_pollen_item_name, "field 'mName'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_pollen_item_level, "field 'mLevel'", TextView.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_pollen_item_start_date, "field 'mStartDate'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_pollen_item_end_date, "field 'mEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastPollenModuleItemView target = this.target;
    // Clearing target first makes a second unbind throw rather than act on a view whose fields are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mLevel = null;
    target.mStartDate = null;
    target.mEndDate = null;
  }
}
