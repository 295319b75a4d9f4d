/*
 * Binds the container, two texts and two images of a ForecastUvModuleView by id from a source
 * view, and nulls all five on unbind.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForecastUvModuleView_ViewBinding implements Unbinder {
  private ForecastUvModuleView target;

  @UiThread
  public ForecastUvModuleView_ViewBinding(ForecastUvModuleView target) {
    this(target, target);
  }

  @UiThread
  public ForecastUvModuleView_ViewBinding(ForecastUvModuleView target, View source) {
    this.target = target;

    // mContainer must be a ConstraintLayout, because setModule clones and applies constraints on
    // it. The typed lookup fails with the field name if the id is missing or the type differs.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_container, "field 'mContainer'", ConstraintLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_uv_title, "field 'mTitle'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_uv_value, "field 'mValue'", TextView.class);
    // Both scale views must be ImageViews, or the lookup fails naming the field.
    target.mScale = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_uv_scale, "field 'mScale'", ImageView.class);
    target.mScaleValue = Utils.findRequiredViewAsType(source, R.id.mto_view_forecast_module_uv_scale_value, "field 'mScaleValue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastUvModuleView target = this.target;
    // After the first unbind, target is null, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitle = null;
    target.mValue = null;
    target.mScale = null;
    target.mScaleValue = null;
  }
}
