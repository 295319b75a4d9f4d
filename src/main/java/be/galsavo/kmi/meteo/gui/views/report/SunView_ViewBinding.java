/*
 * Sets a SunView's icon from the fair_weather_icon id and nulls it on unbind; the one-argument
 * constructor searches the view itself, and a missing or wrongly typed view fails with an
 * exception naming mIcon.
 */
package be.galsavo.kmi.meteo.gui.views.report;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SunView_ViewBinding implements Unbinder {
  private SunView target;

  @UiThread
  public SunView_ViewBinding(SunView target) {
    this(target, target);
  }

  @UiThread
  public SunView_ViewBinding(SunView target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.fair_weather_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunView target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
  }
}
