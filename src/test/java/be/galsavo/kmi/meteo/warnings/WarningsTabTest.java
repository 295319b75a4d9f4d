/*
 * Opens the warnings tab after the start-up fetch and checks the tab titles and warning counts for
 * Belgium, the Netherlands and Luxembourg; Luxembourg must show its empty view. On the Belgian
 * page it draws the hour interval bar into a bitmap to read single hour slots for today and
 * tomorrow, checks the day labels' colours, and follows the legend link. Posting an
 * ObservationMetadataSent on the bus must give the warnings tab a badge icon that survives a pause
 * and resume. inBelgium sets both the Java and the Joda default zones before any test; colorAt
 * samples one hour slot.
 */
package be.galsavo.kmi.meteo.warnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.managers.AlertManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadata;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadataSent;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import java.io.File;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarningsTabTest extends AppTest {

    /** The stand-in dates its warnings by the Brussels day: the phone is set to that zone. */
    @BeforeClass
    public static void inBelgium() {
        // Java and Joda keep separate default zones, so both are set for the day boundaries to
        // agree.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Brussels"));
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Brussels"));
    }

    @Test
    public void tabShowsServedWarningsByCountryWithLevelsAndDays() {
        WizardManager.getInstance().setHasFinishWizard(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The list fetched at start is cached, then replayed when the tab opens before its own answer.
        waitFor(() -> new File(main.getFilesDir(), "warnings/warningList.dat").exists());
        // The creation time of the cached list lets the wait tell when the tab's own fetch has
        // replaced it.
        DateTime started = AlertManager.getInstance().produceWarnings().getCreationDateTime();
        main.findViewById(R.id.navigation_warnings).performClick();
        // Waits for a list newer than the cached one and for the interval bar to be inflated.
        waitFor(() -> AlertManager.getInstance().produceWarnings().getCreationDateTime().isAfter(started)
                && main.findViewById(R.id.mto_layout_label_hour_item_interval_bar_view) != null);

        ViewPager pager = main.findViewById(R.id.mto_fragment_warnings_view_pager);
        // Child 0 of the pager is the TabLayout and the country pages follow at 1 to 3, hence
        // getChildAt(i + 1).
        TabLayout tabs = (TabLayout) pager.getChildAt(0);
        String[] countries = {"Belgium", "Netherlands", "Luxembourg"};
        int[] alerts = {3, 2, 0};
        for (int i = 0; i < 3; i++) {
            assertEquals(countries[i], tabs.getTabAt(i).getText());
            RecyclerView list = pager.getChildAt(i + 1).findViewById(R.id.mto_fragment_alert_warning_list);
            assertEquals(alerts[i], list.getAdapter().getItemCount());
        }
        // Luxembourg has 0 warnings, so its page, child 3, shows the empty view.
        assertEquals(View.VISIBLE, pager.getChildAt(3).findViewById(R.id.mto_fragment_alert_empty_view).getVisibility());

        // West Flanders, wind: level 1 today 12-20 h, level 2 tomorrow 6-12 h.
        View page = pager.getChildAt(1);
        View bar = page.findViewById(R.id.mto_layout_label_hour_item_interval_bar_view);
        int none = main.getColor(R.color.mto_warning_interval_bar_background);
        // Hour 16 lies inside today's 12–20 h level 1 interval; hour 8 lies outside it and keeps
        // the bar's background colour.
        assertEquals(main.getColor(R.color.mto_warning_color_1), colorAt(bar, 16));
        assertEquals(none, colorAt(bar, 8));
        // The same bar is sampled after switching to tomorrow: hour 8 now falls in the 6–12 h
        // level 2 interval, and hour 16 becomes empty.
        page.findViewById(R.id.mto_view_day_pager_tomorrow_text_view).performClick();
        assertEquals(main.getColor(R.color.mto_warning_color_2), colorAt(bar, 8));
        // the chosen day's label takes the selected colour, the other two the other one
        ColorStateList labels = main.getColorStateList(R.color.mto_text_day_selection);
        int selected = labels.getColorForState(new int[]{android.R.attr.state_selected}, 0);
        // If the selected and default colours were equal, the label checks below would pass
        // whatever day was selected.
        assertTrue(selected != labels.getDefaultColor());
        assertEquals(selected, ((TextView) page.findViewById(R.id.mto_view_day_pager_tomorrow_text_view)).getCurrentTextColor());
        assertEquals(labels.getDefaultColor(), ((TextView) page.findViewById(R.id.mto_view_day_pager_today_text_view)).getCurrentTextColor());
        assertEquals(labels.getDefaultColor(), ((TextView) page.findViewById(R.id.mto_view_day_pager_after_tomorrow_text_view)).getCurrentTextColor());
        assertEquals(none, colorAt(bar, 16));

        page.findViewById(R.id.mto_item_warning_caption).performClick();
        // The caption opens the legend page on the test server, so the started intent's data
        // starts with that URL.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith(sServer.baseUrl() + "legend.html"));

        // a warning in force badges the tab, and the badge stays when the user comes back soon after
        BusProvider.getBus().post(new ObservationMetadataSent(new ObservationMetadata("d", false, true, null, true, false)));
        MenuItem warnings = ((BottomNavigationView) main.findViewById(R.id.mto_activity_main_navigation)).getMenu().findItem(R.id.navigation_warnings);
        assertEquals(R.drawable.mto_selector_tab_warnings_badge, shadowOf(warnings.getIcon()).getCreatedFromResId());
        // A pause followed at once by a resume stands for the user coming back soon after.
        controller.pause().resume();
        assertEquals(R.drawable.mto_selector_tab_warnings_badge, shadowOf(warnings.getIcon()).getCreatedFromResId());
    }

    private static int colorAt(View bar, int hour) {
        // createBitmap throws on a zero width or height, so the bar must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // Integer division splits the width into 24 hour slots, sampled at mid-height. For
        // example, width 480 gives slot 20, and hour 16 is read at x = 330. Pixels left over by
        // the division are never sampled.
        int slot = bar.getWidth() / 24;
        return bitmap.getPixel(hour * slot + slot / 2, bar.getHeight() / 2);
    }
}
