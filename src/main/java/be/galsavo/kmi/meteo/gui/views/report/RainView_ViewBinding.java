/*
 * Fills the three view fields of a RainView by id and clears them on unbind.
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

public class RainView_ViewBinding implements Unbinder {
    private RainView target;

    @UiThread
    public RainView_ViewBinding(RainView target) {
        // Uses the view as its own search root, since RainView inflates its layout into itself.
        this(target, target);
    }

    @UiThread
    public RainView_ViewBinding(RainView target, View source) {
        this.target = target;

        // The order of the lookups has no effect. Each one throws, naming the quoted field, if the
        // id is missing or the view type differs.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_rain_content_image, "field 'mImageView'", ImageView.class);
        target.mSliderTextView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_rain_content_slider_textview, "field 'mSliderTextView'", TextView.class);
        target.mSlider = Utils.findRequiredViewAsType(source, R.id.mto_item_report_rain_content_slider, "field 'mSlider'", Slider.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RainView target = this.target;
        // A repeated unbind throws. Afterwards the fields are null, so RainView must not touch its
        // slider or image.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mSliderTextView = null;
        target.mSlider = null;
    }
}
