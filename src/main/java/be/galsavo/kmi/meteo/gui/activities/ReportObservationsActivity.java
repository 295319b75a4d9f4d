/*
 * Hosts ReportObservationsFragment in the shared single-fragment layout and offers two ways to
 * build its launch intent.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.ReportObservationsFragment;

public class ReportObservationsActivity extends SingleFragmentActivity {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, ReportObservationsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        return ReportObservationsFragment.newInstance();
    }

    /**
     * This variant is for callers that have only a Context. FLAG_ACTIVITY_NEW_TASK is added
     * because starting an activity from a non-activity context needs it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ReportObservationsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
