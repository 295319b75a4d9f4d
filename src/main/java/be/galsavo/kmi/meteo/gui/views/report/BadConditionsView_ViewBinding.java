/*
 * Fills the four entry fields and the illustration field of a BadConditionsView with views found
 * by resource id, and clears them again on unbind. The entry views must be
 * ThemeAwareReportEntryConstraintLayout instances and the illustration an ImageView. A missing id
 * or a wrong class stops binding with an exception that names the field. The one-argument
 * constructor searches the target's own hierarchy.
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

public class BadConditionsView_ViewBinding implements Unbinder {
    private BadConditionsView target;

    @UiThread
    public BadConditionsView_ViewBinding(BadConditionsView target) {
        // The target acts as its own source, so all five ids have to exist inside the
        // BadConditionsView after it has been inflated.
        this(target, target);
    }

    @UiThread
    public BadConditionsView_ViewBinding(BadConditionsView target, View source) {
        this.target = target;

        target.mContent1 = Utils.findRequiredViewAsType(source, R.id.mto_item_bad_condtions_content1, "field 'mContent1'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent2 = Utils.findRequiredViewAsType(source, R.id.mto_item_bad_condtions_content2, "field 'mContent2'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent3 = Utils.findRequiredViewAsType(source, R.id.mto_item_bad_condtions_content3, "field 'mContent3'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent4 = Utils.findRequiredViewAsType(source, R.id.mto_item_bad_condtions_content4, "field 'mContent4'", ThemeAwareReportEntryConstraintLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_bad_conditions_content_image, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BadConditionsView target = this.target;
        // unbind works once; calling it again throws instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent1 = null;
        target.mContent2 = null;
        target.mContent3 = null;
        target.mContent4 = null;
        target.mImageView = null;
    }
}
