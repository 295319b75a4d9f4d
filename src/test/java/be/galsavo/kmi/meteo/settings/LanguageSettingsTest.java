/*
 * Picks French on the app-language screen and checks that the locale, the screen's own texts and
 * the current-location city name switch over, and that MainActivity is recreated. It then opens
 * the forecast-language screen, which starts with French checked, and picks Dutch. That pick must
 * uncheck French and put Dutch first among the forecast locales. The shared open helper selects
 * the settings tab, waits for the given row, clicks it and builds a LanguagesActivity from the
 * started intent; both screens are opened through it.
 */
package be.galsavo.kmi.meteo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.LanguagesActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsTest extends AppTest {

    @Test
    public void chosenLanguageGoesFirstAndTheScreensFollowIt() {
        WizardManager.getInstance().setHasFinishWizard(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Kept so that assertNotSame can later prove the language change replaced the main
        // activity instance.
        Activity before = main.get();
        ActivityController<LanguagesActivity> languages = open(before, R.id.mto_fragment_settings_languages_picker_view);
        // The English name before the switch is the baseline for the French name checked after it.
        assertEquals("Current location", CityManager.getInstance().getCurrentLocationCity().getName());
        languages.get().findViewById(R.id.containerFrench).performClick();
        // The language change is applied through work posted to the main looper, so the looper is
        // drained before any assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Locale.FRENCH, UserLocaleManager.getInstance().getCurrentLocale());
        assertEquals("Langue de l'application", ((Toolbar) languages.get().findViewById(R.id.mto_toolbar)).getTitle().toString());
        assertTrue(languages.get().findViewById(R.id.iconCheckFrench).isSelected());
        assertNotSame(before, main.get());
        assertEquals("Position actuelle", CityManager.getInstance().getCurrentLocationCity().getName());

        // The forecast texts follow French until Dutch is chosen on their own screen.
        Activity forecast = open(main.get(), R.id.mto_fragment_settings_languages_forecast_picker_view).get();
        assertTrue(forecast.findViewById(R.id.mto_fragment_forecast_languages_fr_check).isSelected());
        // Asserted without idling the looper, so this click must update the check marks and the
        // forecast locales directly.
        forecast.findViewById(R.id.mto_fragment_forecast_languages_nl_layout).performClick();
        assertFalse(forecast.findViewById(R.id.mto_fragment_forecast_languages_fr_check).isSelected());
        assertEquals("nl", UserLocaleManager.getInstance().getLocalesForecast().get(0).getLanguage());
    }

    /**
     * row is a view id on the settings fragment. The started intent is always built into a
     * LanguagesActivity, whatever its component. The returned controller has already run setup.
     */
    static ActivityController<LanguagesActivity> open(Activity main, int row) {
        ((BottomNavigationView) main.findViewById(R.id.mto_activity_main_navigation)).setSelectedItemId(R.id.navigation_settings);
        waitFor(() -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
        return Robolectric.buildActivity(LanguagesActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }
}
