/*
 * Pins four widgets, one per size button in the widget bottom sheet, and checks that each gets its
 * own id and is drawn with its size's content once WidgetUpdateService runs. It then changes the
 * radar style through its bottom sheet and the theme through ThemeActivity, and checks which
 * widgets each change sends to be refreshed. forecast and toolbar find the forecast page that is
 * currently resumed. refreshed takes the single recorded work item from ShadowJobWork and reads
 * the widget list it carries. mWidgets looks up the views Robolectric holds for each widget id.
 */
package be.galsavo.kmi.meteo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventChangeRadarStyle;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.ThemeActivity;
import be.galsavo.kmi.meteo.gui.fragments.ForeCastFragment;
import be.galsavo.kmi.meteo.widget.model.AppWidget;
import be.galsavo.kmi.meteo.widget.service.WidgetUpdateService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ShadowJobWork.class)
public class WidgetRulesTest extends AppTest {

    /**
     * Initialised per test instance from the application's AppWidgetManager.
     */
    private final ShadowAppWidgetManager mWidgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));

    private View view(AppWidget widget, int id) {
        // The view is looked up by the widget's own id, so each pinned widget is checked
        // separately.
        return mWidgets.getViewFor(widget.getId()).findViewById(id);
    }

    /** The forecast page on screen; the pager rebuilds its pages when answers arrive. */
    private static ForeCastFragment forecast(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth-first search: a resumed ForeCastFragment is returned, otherwise its child
            // managers are searched. Non-resumed forecast pages the pager still holds are skipped.
            Fragment found = fragment instanceof ForeCastFragment && fragment.isResumed() ? fragment : forecast(fragment.getChildFragmentManager());
            if (found != null) {
                return (ForeCastFragment) found;
            }
        }
        // Null when no forecast page is resumed; toolbar passes that on so the wait below keeps
        // retrying.
        return null;
    }

    private static Toolbar toolbar(MainActivity main) {
        ForeCastFragment forecast = forecast(main.getSupportFragmentManager());
        return forecast == null ? null : forecast.getView().findViewById(R.id.mto_toolbar);
    }

    @SuppressWarnings("unchecked")
    private static List<AppWidget> refreshed() {
        // Exactly one work item must be recorded; removing it leaves the list empty for the next
        // check.
        assertEquals(1, ShadowJobWork.sWork.size());
        return (List<AppWidget>) ShadowJobWork.sWork.remove(0).getSerializableExtra("extra_app_widgets");
    }

    @Test
    public void eachPinnedSizeGetsItsOwnIdAndModeAndStyleChangesRefreshTheRightOnes() throws Exception {
        WizardManager.getInstance().setHasFinishWizard(true);
        CityManager.getInstance().addCity(new City("Gent", "44021"));
        // Makes pin requests report as supported in Robolectric.
        mWidgets.setRequestPinAppWidgetSupported(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int button : new int[]{R.id.mto_fragment_widget_bottom_sheet_small_image_button, R.id.mto_fragment_widget_bottom_sheet_medium_image_button,
                R.id.mto_fragment_widget_bottom_sheet_large_size_1_image_button, R.id.mto_fragment_widget_bottom_sheet_large_size_2_image_button}) {
            // The wait is repeated each round because the forecast page can be rebuilt between
            // pins.
            waitFor(() -> toolbar(main) != null && toolbar(main).getMenu().findItem(R.id.mto_menu_forecast_pin_widget).isVisible());
            // The sheet is looked up in the forecast page's parent manager, which is taken before
            // the menu action opens it.
            FragmentManager pages = forecast(main.getSupportFragmentManager()).getParentFragmentManager();
            toolbar(main).getMenu().performIdentifierAction(R.id.mto_menu_forecast_pin_widget, 0);
            shadowOf(Looper.getMainLooper()).idle();
            ((DialogFragment) pages.findFragmentByTag("WIDGET_BOTTOM_SHEET_DIALOG")).getDialog().findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<AppWidget> pinned = WidgetManager.getInstance().getWidgets();
        // Four pins must give four separate widgets.
        assertEquals(4, pinned.size());

        // widget1 brings the UV module, widget2 five hours, widget3 the radar frames
        runWork(WidgetUpdateService.class);
        for (AppWidget widget : pinned) {
            waitFor(() -> mWidgets.getViewFor(widget.getId()) != null);
        }
        assertNotEquals("UV --", ((TextView) view(pinned.get(0), R.id.mto_app_widget_small_uv)).getText().toString());
        assertEquals(5, ((ViewGroup) view(pinned.get(1), R.id.mto_app_widget_medium_data_container)).getChildCount());
        for (AppWidget large : pinned.subList(2, 4)) {
            // For both large sizes, the last cloud image having a drawable shows that the radar
            // frames were drawn.
            waitFor(() -> ((ImageView) view(large, R.id.mto_app_widget_large_cloud_5)).getDrawable() != null);
        }

        BusProvider.getBus().post(new EventChangeRadarStyle());
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RADAR_STYLE_BOTTOM_SHEET_DIALOG");
        sheet.getDialog().findViewById(R.id.radar_style_contrast).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.getDialog().findViewById(R.id.radar_style_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The radar style change must refresh only the two large widgets, indices 2 and 3, in pin
        // order.
        assertEquals(pinned.subList(2, 4), refreshed());

        // Built without an intent; picking night and destroying the screen must refresh all four
        // widgets.
        ActivityController<ThemeActivity> theme = Robolectric.buildActivity(ThemeActivity.class).setup();
        theme.get().findViewById(R.id.mto_fragment_theme_night_layout).performClick();
        theme.pause().stop().destroy();
        assertEquals(pinned, refreshed());
    }
}
