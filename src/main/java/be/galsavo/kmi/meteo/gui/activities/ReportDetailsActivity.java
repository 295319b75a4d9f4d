/*
 * Opens ReportDetailsFragment for one report type carried in the intent. createIntent stores the
 * type as a serializable extra under ARG_TYPE, and createFragment reads it back with the same key.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.ReportDetailsFragment;

public class ReportDetailsActivity extends SingleFragmentActivity {

    private static final String ARG_TYPE = "ARG_TYPE";

    public static Intent createIntent(Context context, ReportDetailsFragment.Type type) {
        Intent intent = new Intent();
        intent.setClass(context, ReportDetailsActivity.class);
        intent.putExtra(ARG_TYPE, type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        // If the activity is started without this extra, getSerializableExtra returns null, and
        // the fragment factory receives null.
        ReportDetailsFragment.Type type = (ReportDetailsFragment.Type) getIntent().getSerializableExtra(ARG_TYPE);
        return ReportDetailsFragment.newInstance(type);
    }
}
