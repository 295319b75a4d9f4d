/*
 * Binds NotificationFragment's four view fields by id under the given root, after the base class
 * binds its own fields. unbind nulls all four fields and then calls the base class unbind.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment_ViewBinding;

import butterknife.internal.Utils;

public class NotificationFragment_ViewBinding extends MenuFragment_ViewBinding {
    private NotificationFragment target;

    @UiThread
    public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
        super(target, source);

        this.target = target;

        // mContainer is looked up as a plain View, because only setBackgroundResource is used on
        // it. The other three fields are checked against their declared widget types.
        target.mContainer = Utils.findRequiredView(source, R.id.notif_view_container, "field 'mContainer'");
        target.mPickerContainer = Utils.findRequiredViewAsType(source, R.id.picker_view_container, "field 'mPickerContainer'", LinearLayout.class);
        target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.notif_retry_button, "field 'mRetryButton'", Button.class);
        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.notif_view_switcher, "field 'mSwitcher'", ViewAnimator.class);
    }

    @Override
    public void unbind() {
        NotificationFragment target = this.target;
        // Unbinding twice throws, because target has already been cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mPickerContainer = null;
        target.mRetryButton = null;
        target.mSwitcher = null;

        super.unbind();
    }
}
