/*
 * Connects the fragment's three bound fields to views in its inflated layout and later clears
 * them. The constructor looks up each id with the required-view helpers, which fail with the
 * quoted field name if a view is missing or has the wrong type. unbind nulls the fields and the
 * stored target.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevex.toolkit.ui.EmptyRecyclerView;

public class WizardCitiesFragment_ViewBinding implements Unbinder {

    private WizardCitiesFragment target;

    @UiThread
    public WizardCitiesFragment_ViewBinding(WizardCitiesFragment target, View source) {
        this.target = target;

        target.mEmptyView = Utils.findRequiredView(source, R.id.mto_fragment_wizard_cities_empty_view, "field 'mEmptyView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_wizard_cities_recycler_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mManageFavButton = Utils.findRequiredViewAsType(source, R.id.mto_view_wizard_notifications_manage_button, "field 'mManageFavButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WizardCitiesFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyView = null;
        target.mRecyclerView = null;
        target.mManageFavButton = null;
    }
}
