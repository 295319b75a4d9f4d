/*
 * Walks the city preview flow end to end: search "Gent" in the preview tab, tap the first result,
 * open the CityPreviewActivity that MainActivity started for a result, wait for its forecast, add
 * the city and hand the result back. MainActivity must then have saved the city under id 44021 and
 * show its current temperature. Robolectric records started activities without launching them, so
 * the test builds the preview from the recorded intent and feeds its result back by hand.
 */
package be.galsavo.kmi.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.CityPreviewActivity;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CityPreviewTest extends AppTest {

    @Test
    public void previewedCityIsAddedAndOpened() {
        WizardManager.getInstance().setHasFinishWizard(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mto_activity_main_navigation)).setSelectedItemId(R.id.navigation_preview);
        // One second lets the tab switch and its fragment transaction finish before the search
        // field is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((EditText) main.findViewById(R.id.mto_fragment_cities_search)).setText("Gent");
        // Advances the main looper past the typing so the search can go out; answers come back on
        // network threads, so the result count is then polled with waitFor.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RecyclerView results = main.findViewById(R.id.mto_fragment_cities_search_recycle_view);
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        // A short idle lets the RecyclerView lay out the new rows so position 0 has a view holder
        // to click.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity.IntentForResult preview = shadowOf(main).getNextStartedActivityForResult();
        CityPreviewActivity activity = Robolectric.buildActivity(CityPreviewActivity.class, preview.intent).setup().get();
        ViewGroup days = activity.findViewById(R.id.mto_fragment_forecast_days_observation_view);
        // Eleven day views are what the served forecast yields, the same count ForecastPageTest
        // checks, so seeing them means the preview's forecast has been applied.
        waitFor(() -> days.getChildCount() == 11);
        // The title reads Ghent though the query was Gent: it comes from the served city, not from
        // the typed text.
        assertEquals("Ghent", ((Toolbar) activity.findViewById(R.id.mto_toolbar)).getTitle());
        activity.findViewById(R.id.mto_fragment_forecast_add_city_button).performClick();
        assertTrue(activity.isFinishing());

        // Delivers the preview's result to MainActivity as on return, using the same intent so the
        // request matches.
        shadowOf(main).receiveResult(preview.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("44021", CityManager.getInstance().getSavedCitiesNoCurrentLocation().get(0).getId());
        waitFor(() -> main.findViewById(R.id.mto_view_general_forecast_temperature_text_view) != null && ((TextView) main
                .findViewById(R.id.mto_view_general_forecast_temperature_text_view)).getText().toString().matches("-?\\d+° Ghent"));
    }
}
