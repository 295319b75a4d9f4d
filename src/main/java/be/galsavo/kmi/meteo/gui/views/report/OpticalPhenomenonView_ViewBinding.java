/*
 * Fills the six view fields of an OpticalPhenomenonView with views found by id and sets them back
 * to null on unbind.
 */
package be.galsavo.kmi.meteo.gui.views.report;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.ThemeAwareReportEntryConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OpticalPhenomenonView_ViewBinding implements Unbinder {
    private OpticalPhenomenonView target;

    @UiThread
    public OpticalPhenomenonView_ViewBinding(OpticalPhenomenonView target) {
        // Searches the view itself, which holds the layout that OpticalPhenomenonView inflates
        // into it.
        this(target, target);
    }

    @UiThread
    public OpticalPhenomenonView_ViewBinding(OpticalPhenomenonView target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws, with the quoted
        // field name in the message. The layout must therefore define the image and all five
        // entries.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_optical_content_image, "field 'mImageView'", ImageView.class);
        target.mContent1 = Utils.findRequiredViewAsType(source, R.id.mto_item_optical_content1, "field 'mContent1'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent2 = Utils.findRequiredViewAsType(source, R.id.mto_item_optical_content2, "field 'mContent2'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent3 = Utils.findRequiredViewAsType(source, R.id.mto_item_optical_content3, "field 'mContent3'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent4 = Utils.findRequiredViewAsType(source, R.id.mto_item_optical_content4, "field 'mContent4'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent5 = Utils.findRequiredViewAsType(source, R.id.mto_item_optical_content5, "field 'mContent5'", ThemeAwareReportEntryConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpticalPhenomenonView target = this.target;
        // A second call throws, because target was already cleared. After this the bound fields
        // are null, so the view's onClick and getters must not be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mContent1 = null;
        target.mContent2 = null;
        target.mContent3 = null;
        target.mContent4 = null;
        target.mContent5 = null;
    }
}
