/*
 * Binds ObservationView's temperature text field to its view in the inflated layout and sets it to
 * null on unbind. The lookup fails if the id is missing, and a second unbind throws.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ObservationView_ViewBinding implements Unbinder {
  private ObservationView target;

  @UiThread
  public ObservationView_ViewBinding(ObservationView target) {
    // The view is both target and source, so the id is searched in the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public ObservationView_ViewBinding(ObservationView target, View source) {
    this.target = target;

    target.mTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_general_forecast_temperature_text_view, "field 'mTemperatureTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObservationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemperatureTextView = null;
  }
}
