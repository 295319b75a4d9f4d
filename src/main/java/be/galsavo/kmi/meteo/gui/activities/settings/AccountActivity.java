/*
 * Hosts AccountFragment as the sole fragment of a SingleFragmentActivity using the shared
 * mto_activity_fragment layout; callers open it with the intent from createIntent, which carries
 * no extras.
 */
package be.galsavo.kmi.meteo.gui.activities.settings;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.activities.SingleFragmentActivity;
import be.galsavo.kmi.meteo.gui.fragments.settings.AccountFragment;

public class AccountActivity extends SingleFragmentActivity {

    public static Intent createIntent(Activity activity){
        return new Intent(activity, AccountActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        return AccountFragment.newInstance();
    }
}
