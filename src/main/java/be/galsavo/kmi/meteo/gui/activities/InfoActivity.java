/*
 * Hosts InfoFragment as the only fragment in the shared single-fragment layout. createIntent
 * builds an explicit intent that starts this screen from another activity.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.InfoFragment;

public class InfoActivity extends SingleFragmentActivity {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, InfoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        return InfoFragment.newInstance();
    }
}
