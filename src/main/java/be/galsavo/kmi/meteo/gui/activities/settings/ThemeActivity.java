/*
 * Hosts ThemeFragment as the sole fragment of a SingleFragmentActivity in the shared
 * mto_activity_fragment layout, opened through the intent from createIntent, which carries no
 * extras.
 */
package be.galsavo.kmi.meteo.gui.activities.settings;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.activities.SingleFragmentActivity;
import be.galsavo.kmi.meteo.gui.fragments.settings.ThemeFragment;

public class ThemeActivity extends SingleFragmentActivity {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, ThemeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        return ThemeFragment.newInstance();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
