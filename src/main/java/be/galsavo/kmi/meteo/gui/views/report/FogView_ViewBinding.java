/*
 * Fills the view fields of a FogView with views looked up by id and clears them again on unbind.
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

public class FogView_ViewBinding implements Unbinder {
    private FogView target;

    @UiThread
    public FogView_ViewBinding(FogView target) {
        // Uses the view itself as the search root, since FogView inflates its layout into itself.
        this(target, target);
    }

    @UiThread
    public FogView_ViewBinding(FogView target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing or the
        // view has another type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_fog_content_image, "field 'mImageView'", ImageView.class);
        target.mContent1 = Utils.findRequiredViewAsType(source, R.id.mto_item_fog_content1, "field 'mContent1'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent2 = Utils.findRequiredViewAsType(source, R.id.mto_item_fog_content2, "field 'mContent2'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent3 = Utils.findRequiredViewAsType(source, R.id.mto_item_fog_content3, "field 'mContent3'", ThemeAwareReportEntryConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FogView target = this.target;
        // A second unbind throws, because target is cleared before the fields. Afterwards the
        // fields are null, so FogView's click handling must not run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mContent1 = null;
        target.mContent2 = null;
        target.mContent3 = null;
    }
}
