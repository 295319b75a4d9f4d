/*
 * Opens the theme screen from the settings tab with one small widget registered and checks that
 * the automatic choice is selected on the day background. It then picks night. That pick must at
 * once change the selection, the background and the status bar, and every label must still
 * contrast at least 3:1 with the new background. No job may be pending while the screen is open;
 * destroying it must leave exactly one. assertReadable gathers the three choice labels plus the
 * toolbar's title view and measures each against the colour read by background.
 */
package be.galsavo.kmi.meteo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.ThemeActivity;
import be.galsavo.kmi.meteo.widget.WidgetManager;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemeSettingsTest extends AppTest {

    @Test
    public void nightThemeRecoloursAndRefreshesWidgetsOnLeaving() {
        WizardManager.getInstance().setHasFinishWizard(true);
        // Registered before MainActivity is built, so a widget exists for the job scheduled when
        // the theme screen is left.
        WidgetManager.getInstance().addWidget(AppWidget.create(7, AppWidget.Type.SMALL, "-1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mto_activity_main_navigation)).setSelectedItemId(R.id.navigation_settings);
        waitFor(() -> main.findViewById(R.id.mto_fragment_settings_theme_picker_view) != null);
        main.findViewById(R.id.mto_fragment_settings_theme_picker_view).performClick();
        ActivityController<ThemeActivity> controller = Robolectric.buildActivity(ThemeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ThemeActivity theme = controller.get();
        assertTrue(theme.findViewById(R.id.mto_fragment_theme_automatic_text_view).isSelected());
        // With automatic selected, the container shows the day background colour.
        assertEquals(theme.getColor(R.color.mto_day_bg), background(theme));
        assertReadable(theme);

        theme.findViewById(R.id.mto_fragment_theme_night_layout).performClick();
        assertFalse(theme.findViewById(R.id.mto_fragment_theme_automatic_text_view).isSelected());
        assertTrue(theme.findViewById(R.id.mto_fragment_theme_night_text_view).isSelected());
        assertEquals(theme.getColor(R.color.mto_night_bg), background(theme));
        assertReadable(theme);
        assertEquals(theme.getColor(R.color.mto_night_dark_bg), theme.getWindow().getStatusBarColor());
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Picking night schedules nothing on its own; the job only appears once the activity is
        // destroyed.
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        controller.pause().stop().destroy();
        assertEquals(1, jobs.getAllPendingJobs().size());
    }

    /** The choices and the toolbar title read on the background the theme sets (contrast 3:1 at least). */
    private static void assertReadable(ThemeActivity theme) {
        Toolbar toolbar = theme.findViewById(R.id.mto_toolbar);
        List<View> texts = new ArrayList<>(List.of(theme.findViewById(R.id.mto_fragment_theme_automatic_text_view),
                theme.findViewById(R.id.mto_fragment_theme_day_text_view), theme.findViewById(R.id.mto_fragment_theme_night_text_view)));
        // findViewsWithText appends its matches to the list passed in. The cast holds because
        // texts is built as an ArrayList. The toolbar's title view is found by matching its own
        // title text.
        toolbar.findViewsWithText((ArrayList<View>) texts, toolbar.getTitle(), View.FIND_VIEWS_WITH_TEXT);
        // Three choices plus one title make 4; any other count means the title view was not found
        // or was matched more than once.
        assertEquals(4, texts.size());
        for (View text : texts) {
            // calculateContrast returns a ratio from 1 to 21 (21 for black on white) and throws if
            // the background colour is not opaque.
            assertTrue(ColorUtils.calculateContrast(((TextView) text).getCurrentTextColor(), background(theme)) >= 3);
        }
    }

    private static int background(ThemeActivity theme) {
        // The background must be a plain ColorDrawable; any other drawable type makes the cast
        // fail.
        return ((ColorDrawable) theme.findViewById(R.id.mto_fragment_theme_container).getBackground()).getColor();
    }
}
