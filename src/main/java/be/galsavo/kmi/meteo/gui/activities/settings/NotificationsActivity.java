/*
 * Hosts NotificationFragment as the sole fragment of a SingleFragmentActivity with the shared
 * mto_activity_fragment layout; the intent from createIntent carries no extras, so the fragment
 * gets no arguments.
 */
package be.galsavo.kmi.meteo.gui.activities.settings;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.activities.SingleFragmentActivity;
import be.galsavo.kmi.meteo.gui.fragments.settings.NotificationFragment;

public class NotificationsActivity extends SingleFragmentActivity {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, NotificationsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        return NotificationFragment.newInstance();
    }
}
