/*
 * Tests city search in two modes. From the main screen, typing searches after a pause, and picking
 * a result opens a preview that can add the city. When SearchCitiesActivity is opened in selection
 * mode, the chosen city is returned without being saved. The main looper clock is advanced by hand
 * through idle, which makes the search delay visible to the test. Results hand between separately
 * built activities by passing the result code and intent on by hand. The row helper lays out a
 * results list and finds a row by its city name.
 */
package be.galsavo.kmi.meteo.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.generals.FileManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.CityPreviewActivity;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.activities.SearchCitiesActivity;
import be.galsavo.kmi.meteo.gui.fragments.CityPagerFragment;
import be.galsavo.kmi.meteo.gui.fragments.SearchCitiesFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchCitiesTest extends AppTest {

    @Test
    public void searchingACityPreviewsAddsAndOpensIt() {
        WizardManager.getInstance().setHasFinishWizard(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.mto_activity_main_navigation);
        navigation.setSelectedItemId(R.id.navigation_preview);
        idle(0);
        EditText search = main.findViewById(R.id.mto_fragment_cities_search);
        View resultsView = main.findViewById(R.id.mto_fragment_search_cities_content_container);
        // Focusing the search field hides the bottom navigation until the search ends.
        search.requestFocus();
        assertEquals(View.GONE, navigation.getVisibility());
        // one character searches nothing; two search once the typing has paused 500 ms
        search.setText("B");
        idle(500);
        assertNotEquals(View.VISIBLE, resultsView.getVisibility());
        // The second character restarts the wait. After 400 ms there are no results yet; 100 ms
        // more makes the full 500 and the search runs.
        search.setText("Br");
        idle(400);
        assertNotEquals(View.VISIBLE, resultsView.getVisibility());
        idle(100);
        // An unsaved result opens a preview for a result.
        row(main.findViewById(R.id.mto_fragment_cities_search_recycle_view), "Bruges").performClick();

        ShadowActivity.IntentForResult preview = shadowOf(main).getNextStartedActivityForResult();
        Activity previewActivity = Robolectric.buildActivity(CityPreviewActivity.class, preview.intent).setup().get();
        previewActivity.findViewById(R.id.mto_fragment_forecast_add_city_button).performClick();
        // The preview's result code and intent are handed back to main by the test itself.
        shadowOf(main).receiveResult(preview.intent, shadowOf(previewActivity).getResultCode(), shadowOf(previewActivity).getResultIntent());
        idle(600);
        // The saved order keeps each id followed by a comma, with the current location -1 first.
        assertEquals("-1,31005,", PreferencesManager.getInstance().getPreferences().getString("city_order", null));
        assertTrue(FileManager.getCityFolder("31005").isDirectory());
        assertTrue(main.getSystemService(ShortcutManager.class).getDynamicShortcuts().stream().map(ShortcutInfo::getId).anyMatch("31005"::equals));
        assertEquals(View.VISIBLE, navigation.getVisibility());
        // After adding, the app returns to the forecasts tab with the new city's page selected.
        assertEquals(R.id.navigation_forecasts, navigation.getSelectedItemId());
        ViewPager pages = main.findViewById(R.id.mto_fragment_city_pager_view_pager);
        assertEquals("Bruges", ((CityPagerFragment.CityPagerAdapter) pages.getAdapter()).getCityList().get(pages.getCurrentItem()).getName());

        // a saved city is marked among the results and opens no second preview
        navigation.setSelectedItemId(R.id.navigation_preview);
        idle(0);
        ((EditText) main.findViewById(R.id.mto_fragment_cities_search)).setText("Bru");
        // Three characters and a 500 ms pause trigger the search again.
        idle(500);
        View saved = row(main.findViewById(R.id.mto_fragment_cities_search_recycle_view), "Bruges");
        // The add icon is shown for a city that is already saved.
        assertEquals(View.VISIBLE, saved.findViewById(R.id.mto_item_city_add_image_view).getVisibility());
        // Clearing earlier starts makes the null check below see only what this click starts.
        shadowOf(main).clearNextStartedActivities();
        saved.performClick();
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // in selection mode the chosen city goes back to the caller and is not saved
        Activity select = Robolectric.buildActivity(SearchCitiesActivity.class, SearchCitiesActivity.createIntent(main, true, false)).setup().get();
        Toolbar toolbar = select.findViewById(R.id.mto_toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.mto_menu_search_cities_search).getActionView()).setQuery("Bru", false);
        row(select.findViewById(R.id.mto_fragment_search_cities_recycle_view), "Brussels").performClick();
        Intent result = shadowOf(select).getResultIntent();
        City brussels = result.getParcelableExtra(SearchCitiesFragment.CITY);
        // Picking a city sets RESULT_OK with the city in the CITY extra and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("Brussels", brussels.getName());
        assertTrue(select.isFinishing());
        assertFalse(CityManager.getInstance().hasCity(brussels));
    }

    /**
     * Advances the main looper clock by millis. 0 runs only tasks that are already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the search answer, lays the list out and returns the row showing that name. */
    private static View row(RecyclerView list, String name) {
        // Waits until the search has answered with at least one item.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The RecyclerView is laid out at 1080 by 1920 so row views exist. Only rows that fit in
        // that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.mto_item_city_name_text_view);
            if (text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test, naming the missing city.
        throw new AssertionError(name + " not found");
    }
}
