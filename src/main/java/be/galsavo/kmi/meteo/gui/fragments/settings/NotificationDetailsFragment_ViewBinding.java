/*
 * Binds NotificationDetailsFragment's two LinearLayout fields to views found by id under the given
 * root, after the base class binds its own fields. unbind nulls both fields and then lets the base
 * class clean up.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment_ViewBinding;

import butterknife.internal.Utils;

public class NotificationDetailsFragment_ViewBinding extends MenuFragment_ViewBinding {
    private NotificationDetailsFragment target;

    @UiThread
    public NotificationDetailsFragment_ViewBinding(NotificationDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.mto_notif_main_container, "field 'mMainContainer'", LinearLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.mto_notif_details_container, "field 'mContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotificationDetailsFragment target = this.target;
        // Only one unbind is allowed, because the first call clears target and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainContainer = null;
        target.mContainer = null;

        super.unbind();
    }
}
