/*
 * Binds five child views of a WhirlwindView into its fields by resource id, looking them up in a
 * source view, and clears those fields again on unbind. A binding can be unbound only once.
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

public class WhirlwindView_ViewBinding implements Unbinder {
    private WhirlwindView target;

    @UiThread
    public WhirlwindView_ViewBinding(WhirlwindView target) {
        // With no separate source, the ids are looked up inside the target view's own hierarchy.
        this(target, target);
    }

    @UiThread
    public WhirlwindView_ViewBinding(WhirlwindView target, View source) {
        this.target = target;

        // Each lookup fails at construction when the id is missing or the view has another type;
        // the quoted text names the field in that error.
        target.mContent1 = Utils.findRequiredViewAsType(source, R.id.mto_item_whirlwind_content1, "field 'mContent1'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent2 = Utils.findRequiredViewAsType(source, R.id.mto_item_whirlwind_content2, "field 'mContent2'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent3 = Utils.findRequiredViewAsType(source, R.id.mto_item_whirlwind_content3, "field 'mContent3'", ThemeAwareReportEntryConstraintLayout.class);
        target.mContent4 = Utils.findRequiredViewAsType(source, R.id.mto_item_whirlwind_content4, "field 'mContent4'", ThemeAwareReportEntryConstraintLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_report_whirlwind_content_image, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WhirlwindView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above instead of nulling the
        // fields again.
        this.target = null;

        target.mContent1 = null;
        target.mContent2 = null;
        target.mContent3 = null;
        target.mContent4 = null;
        target.mImageView = null;
    }
}
