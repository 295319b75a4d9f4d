/*
 * Single-fragment activity that previews one City's forecast. createIntent stores the city as a
 * Parcelable extra. createFragment reads it back and opens ForeCastFragment in PREVIEW_CITY mode.
 * City must implement Parcelable, or the cast in createIntent throws ClassCastException.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.fragments.ForeCastFragment;

public class CityPreviewActivity extends SingleFragmentActivity {
    private static final String EXTRA_CITY = "city";

    public static Intent createIntent(Activity activity, City city) {
        Intent intent = new Intent(activity, CityPreviewActivity.class);
        intent.putExtra(EXTRA_CITY, (Parcelable) city);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        // The extra is read again on each call, so the fragment always gets the city from the
        // launching intent.
        return ForeCastFragment.newInstance(ForeCastFragment.Mode.PREVIEW_CITY, ((City) getIntent().getParcelableExtra(EXTRA_CITY)));
    }
}
