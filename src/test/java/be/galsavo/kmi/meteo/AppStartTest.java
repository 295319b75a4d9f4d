/*
 * Robolectric test of a first launch. It checks the state MeteoApp leaves after onCreate and
 * follows MainActivity to WizardActivity. With location permission granted it clicks through the
 * wizard pages, then checks the main screen that follows and renders it to a PNG with saveScreen.
 */
package be.galsavo.kmi.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import be.galsavo.kmi.meteo.common.managers.VersionManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.receivers.NetworkStateReceiver;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.activities.WizardActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode lets saveScreen render real pixels into the bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void firstRunOpensTheWizardThenTheMainScreen() throws Exception {
        MeteoApp app = (MeteoApp) RuntimeEnvironment.getApplication();
        // MeteoApp.onCreate ran to the end: receiver registered, first launch counted, and this
        // version recorded, so the check after it is the first launch after 2.2.2, once.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).stream().anyMatch(r -> r instanceof NetworkStateReceiver));
        // APP_LAUNCHED counts launches and reads 1 after this single start.
        assertEquals(1, PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SETTINGS).getLong("APP_LAUNCHED", 0));
        assertTrue(VersionManager.getInstance().isFirstLaunchAfter(VersionManager.Version.VERSION_2_2_2));
        assertFalse(VersionManager.getInstance().isFirstLaunchAfter(VersionManager.Version.VERSION_2_2_2));

        // While the wizard is unfinished, MainActivity starts WizardActivity; only the recorded
        // intent is checked here.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(WizardActivity.class.getName(), next.getComponent().getClassName());

        // A user who already allowed location skips every wizard page: no coordinates are sent.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.85);
        fix.setLongitude(4.35);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, next).setup().get();
        ViewPager pager = wizard.findViewById(R.id.mto_activity_help_pager);
        // The language next id appears twice because two pages use the same button id. Each pass
        // records the current page and waits until that page's view, tagged with its index, is
        // attached. It then clicks and waits for the pager to move on or, after the last page, for
        // the wizard to finish.
        for (int button : new int[]{R.id.mto_wizard_language_next, R.id.mto_wizard_language_next, R.id.mto_wizard_location_skip, R.id.mto_wizard_notification_skip}) {
            int page = pager.getCurrentItem();
            waitFor(() -> pager.findViewWithTag(page) != null);
            pager.findViewWithTag(page).findViewById(button).performClick();
            waitFor(() -> pager.getCurrentItem() > page || wizard.isFinishing());
        }
        // The nearest-city search is still made, with zero coordinates rather than the simulated
        // fix.
        assertTrue(sServer.requests.stream().anyMatch(r -> r.contains("lat=0.0&long=0.0&s=searchNearestCity")));
        // Skipping the notification page means no push registration request is made.
        assertFalse(sServer.requests.stream().anyMatch(r -> r.contains("s=pushNotification")));

        // The main screen is started from the intent the wizard left behind.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(wizard).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        waitFor(() -> main.findViewById(R.id.mto_activity_main_navigation).isShown());
        assertFalse(main.isFinishing());
        BottomNavigationView navigation = main.findViewById(R.id.mto_activity_main_navigation);
        assertEquals(5, navigation.getMenu().size());
        assertEquals(R.id.navigation_forecasts, navigation.getSelectedItemId());
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.mto_activity_main_navigation_host_fragment));
        // the current-location page has no weather yet: share and pin stay hidden
        Menu menu = ((Toolbar) main.findViewById(R.id.mto_toolbar)).getMenu();
        for (int item : new int[]{R.id.mto_menu_forecast_share, R.id.mto_menu_forecast_pin_shortcut, R.id.mto_menu_forecast_pin_widget}) {
            assertFalse(menu.findItem(item).isVisible());
        }
        saveScreen(main.getWindow().getDecorView(), "screen-start.png");
    }

    /**
     * Lays the view out at exactly 1080 by 1920 px, draws it into an ARGB_8888 bitmap of that size
     * and writes it as a PNG into the target directory. That directory must already exist, or
     * FileOutputStream throws. The quality value 100 is ignored for lossless PNG, and
     * try-with-resources closes the file even when writing throws.
     */
    static void saveScreen(View view, String name) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
