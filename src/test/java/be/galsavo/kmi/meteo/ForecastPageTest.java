/*
 * Renders the forecast for two saved cities on a 360x640 dp xxhdpi screen with native graphics and
 * checks the first page: the observation line, 48 hourly rows, 11 days, warnings, the observation
 * module first, two graphs and both radar images, then captures the screen. It then follows
 * navigation out of the page: a warning opens the warnings tab, the forecasts tab brings back the
 * pager, the observation module opens the observations tab, and an intent naming Brussels' id
 * returns to the forecasts tab on page 1. Views are looked up again after tab switches, as the old
 * fragment's views are gone, which the null warnings pager shows.
 */
package be.galsavo.kmi.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.views.layouts.forecasts.module.ForecastObservationsModuleView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ForecastPageTest extends AppTest {

    @Test
    public void savedCitiesShowTheServedForecast() throws Exception {
        WizardManager.getInstance().setHasFinishWizard(true);
        CityManager.getInstance().addCity(new City("Liège", "62063"));
        CityManager.getInstance().addCity(new City("Brussels", "21004"));
        // The controller is kept so this same activity can later be paused, given a new intent and
        // resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // the pager fills its pages again 500 ms after it resumes
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewPager pager = main.findViewById(R.id.mto_fragment_city_pager_view_pager);
        // Child 0 is taken as Liège's page, the first city added.
        View page = pager.getChildAt(0);
        TextView observation = page.findViewById(R.id.mto_view_general_forecast_temperature_text_view);
        waitFor(() -> observation.getText().toString().matches("-?\\d+° Liège"));
        // Two pages, one for each saved city.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(48, ((RecyclerView) page.findViewById(R.id.mto_view_hourly_list_view)).getAdapter().getItemCount());
        assertEquals(11, ((ViewGroup) page.findViewById(R.id.mto_fragment_forecast_days_observation_view)).getChildCount());
        assertTrue(((ViewGroup) page.findViewById(R.id.mto_fragment_forecast_warnings_view)).getChildCount() > 0);
        ViewGroup modules = page.findViewById(R.id.mto_fragment_forecast_modules_view);
        assertTrue(modules.getChildAt(0) instanceof ForecastObservationsModuleView);
        ViewGroup graphs = page.findViewById(R.id.mto_fragment_forecast_graphs_view);
        ImageView frame = page.findViewById(R.id.mto_view_radar_map_foreground_image);
        ImageView overlay = page.findViewById(R.id.mto_view_radar_map_overlay_image);
        // The radar images and the graph picture arrive asynchronously, so the condition itself
        // advances the looper 100 ms on each try to let posted callbacks run.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return frame.getDrawable() != null && overlay.getDrawable() != null && graphs.getChildCount() == 2
                    && ((ImageView) graphs.getChildAt(1).findViewById(R.id.mto_view_svg_image)).getDrawable() != null;
        });
        // Captures the whole decor view through AppStartTest.saveScreen under the name
        // screen-forecast.png.
        AppStartTest.saveScreen(main.getWindow().getDecorView(), "screen-forecast.png");
        // a warning opens the warnings tab on its country (BE, the first page); the forecasts tab then
        // shows the forecasts again, and the observation module opens the observations tab
        BottomNavigationView tabs = main.findViewById(R.id.mto_activity_main_navigation);
        ((ViewGroup) page.findViewById(R.id.mto_fragment_forecast_warnings_view)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.id.navigation_warnings, tabs.getSelectedItemId());
        // Item 0 is the BE page, the country of the warning tapped.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.mto_fragment_warnings_view_pager)).getCurrentItem());
        tabs.findViewById(R.id.navigation_forecasts).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Null shows the warnings fragment's views were removed, so the forecast views below must
        // be found afresh.
        assertNull(main.findViewById(R.id.mto_fragment_warnings_view_pager));
        ViewPager shown = main.findViewById(R.id.mto_fragment_city_pager_view_pager);
        ViewGroup shownModules = shown.getChildAt(0).findViewById(R.id.mto_fragment_forecast_modules_view);
        waitFor(() -> shownModules.getChildCount() > 0);
        shownModules.getChildAt(0).performClick();
        // Checked before idling: the tab is already selected when the click returns.
        assertEquals(R.id.navigation_observations, tabs.getSelectedItemId());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // a widget of Brussels tapped while the app shows another tab opens that city's forecast
        controller.pause().newIntent(MainActivity.createIntent(main, "21004")).resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.id.navigation_forecasts, tabs.getSelectedItemId());
        // Page 1 is Brussels, the second city added.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mto_fragment_city_pager_view_pager)).getCurrentItem());
    }
}
