/*
 * Binds MainActivity's navigationView field to the view with the main navigation id. The search
 * starts from the window decor view unless a root view is passed in. The required lookup throws
 * when that view is absent or is not a BottomNavigationView.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.navigationView = Utils.findRequiredViewAsType(source, R.id.mto_activity_main_navigation, "field 'navigationView'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field makes any repeat unbind call hit the null check and
        // throw instead of running again.
        this.target = null;

        target.navigationView = null;
    }
}
