/*
 * Tests the saved-cities list in the preview tab: dragging and removing rows must change the city
 * order kept by CityManager, the stored files, the launcher shortcuts and the forecast pager. Two
 * cities are added and location permissions granted before MainActivity starts. The current
 * location is not shown as a row but keeps the first place everywhere else. Each tab switch is
 * followed by idle, so that delayed UI work has run before views are looked up.
 */
package be.galsavo.kmi.meteo.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobeta.android.dslv.DragSortListView;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.generals.FileManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.fragments.CityPagerFragment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CityListTest extends AppTest {

    @Test
    public void draggingAndRemovingReorderTheForecastPages() {
        WizardManager.getInstance().setHasFinishWizard(true);
        // Location permissions are granted so that the current location takes part in the list as
        // id -1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Adding Namur and then Ghent gives a manager order of -1,92094,44021 before the drag.
        CityManager.getInstance().addCity(new City("Namur", "92094"));
        CityManager.getInstance().addCity(new City("Ghent", "44021"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.mto_activity_main_navigation);
        navigation.setSelectedItemId(R.id.navigation_preview);
        idle();
        // the current location is not a row, yet stays first in the manager
        DragSortListView list = main.findViewById(R.id.mto_fragment_cities_list_view);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1, Ghent, moves above row 0, Namur, so the manager order becomes -1,44021,92094.
        list.moveItem(1, 0);
        assertEquals("-1,44021,92094", ids(CityManager.getInstance().getSavedCities()));

        // The list is measured and laid out so its row views exist for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // After the move, row 1 is Namur.
        list.getChildAt(1).findViewById(R.id.mto_item_drag_remove_image_view).performClick();
        // Nothing is removed until the confirmation dialog is accepted.
        assertEquals(3, CityManager.getInstance().getSavedCities().size());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("-1,44021", ids(CityManager.getInstance().getSavedCities()));
        // Accepting also deletes the city's folder and drops its shortcut.
        assertFalse(FileManager.getCityFolder("92094").exists());
        List<ShortcutInfo> shortcuts = main.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals("CURRENT_LOCATION_SHORTCUT_ID,44021", ids(shortcuts));

        navigation.setSelectedItemId(R.id.navigation_forecasts);
        idle();
        ViewPager pages = main.findViewById(R.id.mto_fragment_city_pager_view_pager);
        assertEquals("-1,44021", ids(((CityPagerFragment.CityPagerAdapter) pages.getAdapter()).getCityList()));

        // a row opens its page, which comes after the current location's
        navigation.setSelectedItemId(R.id.navigation_preview);
        idle();
        DragSortListView rows = main.findViewById(R.id.mto_fragment_cities_list_view);
        // Row 0 is Ghent. Its page is index 1, because the current location's page is index 0.
        rows.performItemClick(null, 0, 0);
        idle();
        pages = main.findViewById(R.id.mto_fragment_city_pager_view_pager);
        assertEquals(1, pages.getCurrentItem());
    }

    /**
     * Advances the main looper by 600 ms, running tasks posted with up to that delay.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Joins the ids of City or ShortcutInfo items with commas, for example "-1,44021". Any other
     * element type would fail the cast.
     */
    private static String ids(List<?> items) {
        return items.stream().map(o -> o instanceof City ? ((City) o).getId() : ((ShortcutInfo) o).getId()).collect(Collectors.joining(","));
    }
}
