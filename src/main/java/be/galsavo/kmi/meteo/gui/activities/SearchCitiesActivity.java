/*
 * Opens SearchCitiesFragment and uses the intent to pass whether it runs in selection mode.
 * createIntent writes that flag, and createFragment reads it back under the same key.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.SearchCitiesFragment;

public class SearchCitiesActivity extends SingleFragmentActivity {

    private static String SELECTION_MODE = "selection_mode";

    /**
     * When clearTask is true the search starts a new task in place of the current one.
     */
    public static Intent createIntent(Activity activity, boolean selectionMode, boolean clearTask) {
        Intent intent = new Intent();
        intent.setClass(activity, SearchCitiesActivity.class);
        if (clearTask) {
            // NEW_TASK together with CLEAR_TASK empties the existing task, so this screen becomes
            // its root and back has no earlier screen there to return to.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra(SELECTION_MODE, selectionMode);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        // A missing extra reads as false, so an intent built without the flag opens the search
        // outside selection mode.
        boolean selectionMode = getIntent().getBooleanExtra(SELECTION_MODE, false);
        return SearchCitiesFragment.newInstance(selectionMode);
    }
}
