/*
 * Fills the four view fields of a HailView by id and clears them on unbind.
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

public class HailView_ViewBinding implements Unbinder {
    private HailView target;

    @UiThread
    public HailView_ViewBinding(HailView target) {
        // The view itself is the search root, since HailView inflates its layout into itself.
        this(target, target);
    }

    @UiThread
    public HailView_ViewBinding(HailView target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has a
        // different type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_hail_content_image, "field 'mImageView'", ImageView.class);
        target.mSlider = Utils.findRequiredViewAsType(source, R.id.mto_item_report_hail_content_slider, "field 'mSlider'", Slider.class);
        target.mSliderTextView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_hail_content_slider_textview, "field 'mSliderTextView'", TextView.class);
        target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_hail_content_switch, "field 'mSwitchView'", SwitchMaterial.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HailView target = this.target;
        // Unbinding twice throws, because target is cleared before the fields. Once the fields are
        // null, HailView's slider listener and getters must not be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mSlider = null;
        target.mSliderTextView = null;
        target.mSwitchView = null;
    }
}
