/*
 * Fills the two annotated text fields of a ForecastObservationsModuleView by looking them up by id
 * in a source view, and empties them again on unbind. The one-argument constructor uses the view
 * itself as the source.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts.module;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForecastObservationsModuleView_ViewBinding implements Unbinder {
  private ForecastObservationsModuleView target;

  @UiThread
  public ForecastObservationsModuleView_ViewBinding(ForecastObservationsModuleView target) {
    this(target, target);
  }

  @UiThread
  public ForecastObservationsModuleView_ViewBinding(ForecastObservationsModuleView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view found is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_observations_title, "field 'mTitle'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_observations_count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastObservationsModuleView target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCount = null;
  }
}
