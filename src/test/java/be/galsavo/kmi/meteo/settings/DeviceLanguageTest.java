/*
 * Runs a first start on a German device, set by the de-rDE qualifier, and checks the locale
 * choices before any activity exists. It then opens the language settings from MainActivity
 * through LanguageSettingsTest.open and checks that German is marked.
 */
package be.galsavo.kmi.meteo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class DeviceLanguageTest extends AppTest {

    /** A first start on a German device: the app speaks German, with German checked, and the forecast texts are Dutch. */
    @Test
    public void aGermanDeviceGetsDutchForecasts() {
        // Both locales are read before any activity is built, so they come from the device
        // qualifier alone.
        assertEquals("de", UserLocaleManager.getInstance().getCurrentLocale().getLanguage());
        assertEquals("nl", UserLocaleManager.getInstance().getLocaleForecast().getLanguage());
        WizardManager.getInstance().setHasFinishWizard(true);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // LanguageSettingsTest.open is given the main activity and the languages picker id. The
        // test checks the activity of the controller it returns.
        Activity languages = LanguageSettingsTest.open(main, R.id.mto_fragment_settings_languages_picker_view).get();
        assertTrue(languages.findViewById(R.id.iconCheckGerman).isSelected());
    }
}
