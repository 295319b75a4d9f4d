/*
 * Looks up the seven child views that a WarningView needs by resource id and stores them in that
 * view's fields, then sets them back to null on unbind. The one-argument constructor searches the
 * WarningView's own hierarchy, while the two-argument form lets a different root supply the views.
 * Each lookup is required: a missing id, or a view of the wrong class, stops binding with an
 * exception whose message includes the quoted field description. unbind can succeed only once per
 * binding object.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.warnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WarningView_ViewBinding implements Unbinder {
    private WarningView target;

    @UiThread
    public WarningView_ViewBinding(WarningView target) {
        // Passes the target as its own source, so every id must be found inside the WarningView's
        // own view tree.
        this(target, target);
    }

    @UiThread
    public WarningView_ViewBinding(WarningView target, View source) {
        this.target = target;

        target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_warning_type_icon_image_view, "field 'mIconImageView'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mto_item_warning_title_text_view, "field 'mTitleTextView'", TextView.class);
        target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.mto_item_warning_description_text_view, "field 'mDescriptionTextView'", TextView.class);
        // This field and mDescriptionContainer are fetched as plain View, so any view class with
        // the id is accepted without a type check.
        target.mWarningLevelView = Utils.findRequiredView(source, R.id.mto_item_warning_warning_level_view, "field 'mWarningLevelView'");
        target.mPeriodTextView = Utils.findRequiredViewAsType(source, R.id.mto_item_warning_date_period_text_view, "field 'mPeriodTextView'", TextView.class);
        target.mExpandableArrowImageView = Utils.findRequiredViewAsType(source, R.id.mto_item_warning_expandable_image_view, "field 'mExpandableArrowImageView'", ImageView.class);
        target.mDescriptionContainer = Utils.findRequiredView(source, R.id.mto_item_warning_description_container, "field 'mDescriptionContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WarningView target = this.target;
        // A second unbind on the same binding ends here with an exception instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields is what lets a later unbind call detect that
        // bindings are gone.
        this.target = null;

        target.mIconImageView = null;
        target.mTitleTextView = null;
        target.mDescriptionTextView = null;
        target.mWarningLevelView = null;
        target.mPeriodTextView = null;
        target.mExpandableArrowImageView = null;
        target.mDescriptionContainer = null;
    }
}
