/*
 * Shows NotificationDetailsFragment for one DynamicNotificationCategory, which createIntent passes
 * as a Serializable extra and createFragment reads back and casts.
 */
package be.galsavo.kmi.meteo.gui.activities.settings;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCategory;
import be.galsavo.kmi.meteo.gui.activities.SingleFragmentActivity;
import be.galsavo.kmi.meteo.gui.fragments.settings.NotificationDetailsFragment;

public class NotificationDetailsActivity extends SingleFragmentActivity {

    private static final String CATEGORY_EXTRA = "CATEGORY_EXTRA";

    public static Intent createIntent(Activity activity, DynamicNotificationCategory category) {
        Intent intent = new Intent(activity, NotificationDetailsActivity.class);
        intent.putExtra(CATEGORY_EXTRA, category);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        // If the extra is absent, getSerializableExtra yields null and that null is passed to
        // newInstance as is; a value of another type makes the cast throw ClassCastException.
        return NotificationDetailsFragment.newInstance((DynamicNotificationCategory) getIntent().getSerializableExtra(CATEGORY_EXTRA));
    }

}
