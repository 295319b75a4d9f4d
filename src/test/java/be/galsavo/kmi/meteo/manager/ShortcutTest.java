/*
 * Checks that dynamic launcher shortcuts list the current location and then the saved cities in
 * the order they were added. A city's shortcut must open MainActivity on that city's page.
 * Removing a city must drop its shortcut once MainActivity passes through pause and resume. The
 * shortcuts are read from the application's ShortcutManager.
 */
package be.galsavo.kmi.meteo.manager;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest extends AppTest {

    /**
     * Returns the dynamic shortcut ids in the manager's order.
     */
    private static List<String> ids(ShortcutManager shortcuts) {
        return shortcuts.getDynamicShortcuts().stream().map(ShortcutInfo::getId).toList();
    }

    @Test
    public void shortcutsListTheSavedCitiesFollowTheirChangesAndOpenTheirCity() {
        WizardManager.getInstance().setHasFinishWizard(true);
        City antwerp = new City("Antwerpen", "11002");
        CityManager.getInstance().addCity(new City("Gent", "44021"));
        CityManager.getInstance().addCity(antwerp);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // The current-location shortcut comes first, then the cities in the order they were added.
        assertEquals(List.of(MeteoShortcutManager.CURRENT_LOCATION_SHORTCUT_ID, "44021", "11002"), ids(shortcuts));

        // Index 2 is Antwerpen's shortcut. Its intent is launched into a new MainActivity.
        Intent antwerpShortcut = shortcuts.getDynamicShortcuts().get(2).getIntent();
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, antwerpShortcut).setup().get();
        // The opened MainActivity must move its city pager to page 1.
        waitFor(() -> ((ViewPager) opened.findViewById(R.id.mto_fragment_city_pager_view_pager)).getCurrentItem() == 1);

        CityManager.getInstance().removeCity(antwerp);
        // The removal shows in the shortcuts after MainActivity has been paused and resumed.
        main.pause().resume();
        assertEquals(List.of(MeteoShortcutManager.CURRENT_LOCATION_SHORTCUT_ID, "44021"), ids(shortcuts));
    }
}
