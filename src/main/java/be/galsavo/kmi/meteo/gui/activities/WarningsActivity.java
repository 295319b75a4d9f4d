/*
 * Hosts WarningsFragment as the only fragment in the shared single-fragment layout. createIntent
 * builds an explicit intent that starts it from an existing activity.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.WarningsFragment;

public class WarningsActivity extends SingleFragmentActivity {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, WarningsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        return WarningsFragment.newInstance();
    }
}
