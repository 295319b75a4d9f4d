/*
 * Binds the title text and the row container of a ForecastPollenModuleView by id from a source
 * view, and nulls both on unbind.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts.module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForecastPollenModuleView_ViewBinding implements Unbinder {
  private ForecastPollenModuleView target;

  @UiThread
  public ForecastPollenModuleView_ViewBinding(ForecastPollenModuleView target) {
    this(target, target);
  }

  @UiThread
  public ForecastPollenModuleView_ViewBinding(ForecastPollenModuleView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_pollen_title, "field 'mTitle'", TextView.class);
    // The container must be a LinearLayout, because the lookup checks the type and otherwise fails
    // with the field name.
    target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_pollen_data_container, "field 'mDataContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastPollenModuleView target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDataContainer = null;
  }
}
