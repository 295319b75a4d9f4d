/*
 * Hosts EnterCodeFragment in the shared R.layout.mto_activity_fragment layout. Callers start it
 * with the intent from createIntent. The fragment is created fresh through newInstance.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.EnterCodeFragment;

public class EnterCodeActivity extends SingleFragmentActivity {
    public static Intent createIntent(Activity activity){
        return new Intent(activity, EnterCodeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        return EnterCodeFragment.newInstance();
    }
}
