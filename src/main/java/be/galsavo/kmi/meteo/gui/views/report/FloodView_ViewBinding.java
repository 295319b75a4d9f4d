/*
 * Connects the seven child views of a FloodView to its fields by resource id: the illustration and
 * water-overlay images, three entry layouts, the caption text view and the slider. unbind sets
 * them back to null. Each lookup checks that the view exists and has the expected class, and
 * otherwise fails with an exception that names the field. FloodView's init relies on all of these
 * being set before it adds listeners, sets the caption text and simulates the first click.
 */
package be.galsavo.kmi.meteo.gui.views.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.ThemeAwareReportEntryConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.slider.Slider;

public class FloodView_ViewBinding implements Unbinder {
    private FloodView target;

    @UiThread
    public FloodView_ViewBinding(FloodView target) {
        // Uses the FloodView itself as the search root, so the ids must exist in its own inflated
        // layout.
        this(target, target);
    }

    @UiThread
    public FloodView_ViewBinding(FloodView target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_flood_content_image, "field 'mImageView'", ImageView.class);
        target.mWaterLevelImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_flood_indoor_content_image_bg, "field 'mWaterLevelImageView'", ImageView.class);
        target.mContent1 = Utils.findRequiredViewAsType(source, R.id.mto_item_flood_content1, "field 'mContent1'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent2 = Utils.findRequiredViewAsType(source, R.id.mto_item_flood_content2, "field 'mContent2'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent3 = Utils.findRequiredViewAsType(source, R.id.mto_item_flood_content3, "field 'mContent3'", ThemeAwareReportEntryConstraintLayout.class);
        target.mSliderTextView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_flood_content_slider_textview, "field 'mSliderTextView'", TextView.class);
        // The slider must be a Material Slider, because FloodView registers a change listener on
        // it and reads its value.
        target.mSlider = Utils.findRequiredViewAsType(source, R.id.mto_item_report_flood_content_slider, "field 'mSlider'", Slider.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloodView target = this.target;
        // A repeated unbind throws here, because the first call already cleared the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mWaterLevelImageView = null;
        target.mContent1 = null;
        target.mContent2 = null;
        target.mContent3 = null;
        target.mSliderTextView = null;
        target.mSlider = null;
    }
}
