/*
 * Fills a SnowCoverView's three view fields from a view tree and clears them again on unbind. The
 * one-argument constructor searches the target itself, which works because SnowCoverView inflates
 * its layout into itself; each lookup fails with an exception naming the field if the id is
 * missing or, for typed lookups, holds another view class.
 */
package be.galsavo.kmi.meteo.gui.views.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.slider.Slider;

public class SnowCoverView_ViewBinding implements Unbinder {
  private SnowCoverView target;

  @UiThread
  public SnowCoverView_ViewBinding(SnowCoverView target) {
    this(target, target);
  }

  @UiThread
  public SnowCoverView_ViewBinding(SnowCoverView target, View source) {
    this.target = target;

    target.mDynamicView = Utils.findRequiredView(source, R.id.mto_item_report_snow_cover_content_dynamic_view, "field 'mDynamicView'");
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.mto_item_report_snow_cover_content_slider, "field 'mSlider'", Slider.class);
    target.mSliderTextView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_snow_cover_content_slider_textview, "field 'mSliderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnowCoverView target = this.target;
    // unbind may succeed only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDynamicView = null;
    target.mSlider = null;
    target.mSliderTextView = null;
  }
}
