/*
 * Assigns a SnowView's image, slider, label and switch fields by id and releases them in unbind.
 * With the one-argument constructor the target is also the search root, matching SnowView
 * inflating its layout into itself. Each findRequiredViewAsType call fails with an exception
 * naming the field when the id is absent or the view has another type.
 */
package be.galsavo.kmi.meteo.gui.views.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class SnowView_ViewBinding implements Unbinder {
  private SnowView target;

  @UiThread
  public SnowView_ViewBinding(SnowView target) {
    this(target, target);
  }

  @UiThread
  public SnowView_ViewBinding(SnowView target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_snow_content_image, "field 'mImageView'", ImageView.class);
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.mto_item_report_snow_content_slider, "field 'mSlider'", Slider.class);
    target.mSliderTextView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_snow_content_slider_textview, "field 'mSliderTextView'", TextView.class);
    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_snow_content_switch, "field 'mSwitchView'", SwitchMaterial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnowView target = this.target;
    // A second unbind throws, since target was already set to null; the fields are cleared only
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mSlider = null;
    target.mSliderTextView = null;
    target.mSwitchView = null;
  }
}
