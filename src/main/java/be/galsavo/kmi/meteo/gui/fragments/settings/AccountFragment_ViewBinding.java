/*
 * Connects an AccountFragment to its inflated layout. The constructor looks up the container,
 * logout and username views by id and assigns them to the fragment's fields, failing if a view is
 * missing or has the wrong type. unbind clears them again.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment_ViewBinding;

import butterknife.internal.Utils;

public class AccountFragment_ViewBinding extends MenuFragment_ViewBinding {

    private AccountFragment target;

    @UiThread
    public AccountFragment_ViewBinding(AccountFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_account_container, "field 'mContainer'");
        target.mLogout = Utils.findRequiredView(source, R.id.mto_fragment_account_logout, "field 'mLogout'");
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.mto_fragment_account_username, "field 'mUsername'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountFragment target = this.target;
        // A second unbind throws, because the first one already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mLogout = null;
        target.mUsername = null;

        super.unbind();
    }
}
