/*
 * Hosts CitiesFragment as the sole fragment of a SingleFragmentActivity with the shared
 * mto_activity_fragment layout; createIntent accepts any Context and adds no extras.
 */
package be.galsavo.kmi.meteo.gui.activities.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.activities.SingleFragmentActivity;
import be.galsavo.kmi.meteo.gui.fragments.CitiesFragment;

public class CitiesActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CitiesActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        return CitiesFragment.newInstance();
    }
}
