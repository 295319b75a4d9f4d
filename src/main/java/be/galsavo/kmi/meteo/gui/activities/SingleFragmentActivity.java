/*
 * Base class for activities that show one fragment in the main container. Subclasses supply the
 * fragment through createFragment, and onCreate adds it only on a fresh start.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;

public abstract class SingleFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When saved state exists, the fragment manager restores the earlier fragment itself.
        // Adding another one here would stack a duplicate.
        if (savedInstanceState == null) {
            if (getSupportFragmentManager().findFragmentById(R.id.mto_activity_main_container) == null) {
                Fragment fragment = createFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.mto_activity_main_container, fragment).commit();
            }
        }
    }

    protected abstract Fragment createFragment();
}
