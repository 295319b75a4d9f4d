/*
 * Assigns a ThunderstormView's image, slider and label fields by id and nulls them in unbind. The
 * one-argument constructor uses the target as the search root, which fits ThunderstormView
 * inflating its layout into itself; each lookup fails with an exception naming the field if the id
 * is missing or holds another view type.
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

public class ThunderstormView_ViewBinding implements Unbinder {
  private ThunderstormView target;

  @UiThread
  public ThunderstormView_ViewBinding(ThunderstormView target) {
    this(target, target);
  }

  @UiThread
  public ThunderstormView_ViewBinding(ThunderstormView target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_thunderstorm_content_image, "field 'mImageView'", ImageView.class);
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.mto_item_report_thunderstorm_content_slider, "field 'mSlider'", Slider.class);
    target.mSliderTextView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_thunderstorm_content_slider_textview, "field 'mSliderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThunderstormView target = this.target;
    // unbind can succeed only once; afterwards target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mSlider = null;
    target.mSliderTextView = null;
  }
}
