/*
 * Fills RainCityInfoView's package-private text view fields from ids in the source view at
 * construction and nulls them in unbind; it keeps the target only so unbind can reach it.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RainCityInfoView_ViewBinding implements Unbinder {
  private RainCityInfoView target;

  @UiThread
  public RainCityInfoView_ViewBinding(RainCityInfoView target) {
    this(target, target);
  }

  @UiThread
  public RainCityInfoView_ViewBinding(RainCityInfoView target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without cityNameTextView or dateTextView fails when
    // bound rather than leaving a null field.
    target.cityNameTextView = Utils.findRequiredViewAsType(source, R.id.cityNameTextView, "field 'cityNameTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RainCityInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any further unbind call hit the exception above.
    this.target = null;

    target.cityNameTextView = null;
    target.dateTextView = null;
  }
}
