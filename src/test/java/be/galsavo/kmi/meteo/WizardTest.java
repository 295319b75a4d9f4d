/*
 * Walks a first start through the onboarding wizard and the main screen that follows it, under
 * Robolectric with the test server from AppTest. A simulated GPS fix gives the location step
 * something to search from. The test switches the language pages, then switches the app language
 * to French, which recreates the wizard with one page fewer. It grants the location and
 * notification permission requests and checks the nearest city and the server requests that
 * result. Last, it moves the Joda clock forward to test how the main screen resets after being
 * idle. Pages are found by the tag holding their position, and permission dialogs are answered by
 * grantLastRequest.
 */
package be.galsavo.kmi.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.activities.WizardActivity;
import be.galsavo.kmi.meteo.gui.fragments.CityPagerFragment;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WizardTest extends AppTest {

    @Test
    public void wizardGoesThroughItsPagesToTheNearestCity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The location step's request must carry these coordinates rounded to three decimals:
        // 50.84671 becomes 50.847 and 4.352549 becomes 4.353.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.84671);
        fix.setLongitude(4.352549);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        // With the wizard not yet finished, MainActivity starts WizardActivity. The test takes
        // that started intent and builds the wizard from it.
        Intent wizard = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        ActivityController<WizardActivity> controller = Robolectric.buildActivity(WizardActivity.class, wizard).setup();
        // An English UI also asks for the forecast language, offering French and Dutch only.
        ViewPager pager = controller.get().findViewById(R.id.mto_activity_help_pager);
        // Until its view exists, the page for the current position is null.
        waitFor(() -> page(pager) != null);
        // In English there are four pages: the forecast-language page sits at position 1, after
        // the app language page.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        waitFor(() -> page(pager) != null);
        assertEquals(View.GONE, page(pager).findViewById(R.id.mto_fragment_wizard_language_lang_en_text_view).getVisibility());
        // French chosen for the forecast stays chosen when the pages are built again
        page(pager).findViewById(R.id.mto_fragment_wizard_language_lang_fr_text_view).performClick();
        pager.getAdapter().notifyDataSetChanged();
        waitFor(() -> page(pager) != null && page(pager).findViewById(R.id.mto_fragment_wizard_language_lang_fr_text_view).isSelected());
        // The forecast locale follows the choice, even though the app language is still English.
        assertEquals("fr", UserLocaleManager.getInstance().getLocaleForecast().getLanguage());
        // Position 0 is the app language page.
        pager.setCurrentItem(0);

        // Choosing French recreates the wizard in French, without the forecast language page.
        page(pager).findViewById(R.id.mto_fragment_wizard_language_lang_fr_text_view).performClick();
        // Recreation is detected by the pager lookup returning a different view object than
        // before.
        waitFor(() -> controller.get().findViewById(R.id.mto_activity_help_pager) != pager);
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ViewPager frPager = controller.get().findViewById(R.id.mto_activity_help_pager);
        waitFor(() -> page(frPager) != null);
        // With three pages, location is at position 1 and notifications at position 2.
        assertEquals(3, frPager.getAdapter().getCount());
        page(frPager).findViewById(R.id.mto_wizard_language_next).performClick();
        waitFor(() -> frPager.getCurrentItem() == 1 && page(frPager) != null);

        page(frPager).findViewById(R.id.mto_wizard_location_enable).performClick();
        // Enabling location asks for permission. The grant lets the location step search from the
        // simulated fix.
        grantLastRequest(controller.get());
        waitFor(() -> frPager.getCurrentItem() == 2);
        assertTrue(CityManager.getInstance().hasCity(new City(null, "21004")));
        // sServer records each request as a string, so the query is checked as text.
        assertTrue(sServer.requests.stream().anyMatch(r -> r.contains("lat=50.847&long=4.353&s=searchNearestCity")));

        page(frPager).findViewById(R.id.mto_wizard_notification_enable).performClick();
        grantLastRequest(controller.get());
        // The wizard is finished only once it is finishing and the notification categories are
        // loaded.
        waitFor(() -> controller.get().isFinishing() && NotificationManager.getInstance().getCurrentNotificationConfiguration().getCategories() != null);
        // The onboarding POST subscribing city 21004 must come before the last catalog GET.
        // indexOf returns the last match of each, or -1.
        int onboarding = indexOf("POST", "e=all&ins=21004&");
        assertTrue(onboarding >= 0 && indexOf("GET", "s=getNotificationDynCatalog") > onboarding);
        // The second item of the first notification category holds the chosen city's id.
        assertEquals("21004", NotificationManager.getInstance().getCurrentNotificationConfiguration().getCategories().get(0).getItems().get(1).getStringUserValue());

        // When it finishes, the wizard starts MainActivity. The test builds the main screen from
        // that intent.
        Intent mainIntent = shadowOf(controller.get()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        waitFor(() -> cityPager(main.get()) != null && cityPager(main.get()).getAdapter() != null);
        ViewPager cities = cityPager(main.get());
        assertTrue(((CityPagerFragment.CityPagerAdapter) cities.getAdapter()).getCityList().contains(new City(null, "21004")));

        // A second start goes straight to the main screen.
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());

        // Back after an idle hour: the forecasts tab and the first city page again; not before.
        cities.setCurrentItem(1);
        BottomNavigationView navigation = main.get().findViewById(R.id.mto_activity_main_navigation);
        navigation.setSelectedItemId(R.id.navigation_warnings);
        // 59 minutes is under an hour, so the warnings tab stays selected.
        idleAndResume(main, 59);
        assertEquals(R.id.navigation_warnings, navigation.getSelectedItemId());
        // The clock offset adds up over the calls: 59 plus 1470 minutes gives 1529 minutes since
        // the tab was chosen. The tabs reset and the stored city page goes back to 0.
        idleAndResume(main, 24 * 60 + 30);
        assertEquals(R.id.navigation_forecasts, navigation.getSelectedItemId());
        assertEquals(0, PreferencesManager.getInstance().getPreferences().getInt("current_city_page_selected", -1));
        // Puts the Joda clock back on system time, so later tests are not shifted.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Stops the activity, moves the Joda clock on by the given minutes, then starts and resumes
     * it. The shift is added to any offset already set.
     */
    private static void idleAndResume(ActivityController<MainActivity> main, long minutes) {
        main.pause().stop();
        // The offset already in place is the Joda time minus the system time. Adding the minutes
        // to it keeps earlier shifts; for example 59 then 1470 minutes gives 1529.
        DateTimeUtils.setCurrentMillisOffset(DateTimeUtils.currentTimeMillis() - System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes));
        main.start().resume();
        waitFor(() -> true);
    }

    /** The last request with this method and query part. */
    private static int indexOf(String method, String query) {
        // Scans from the newest request back, so the index found is that of the last match. Each
        // recorded request begins with its HTTP method.
        for (int i = sServer.requests.size() - 1; i >= 0; i--) {
            if (sServer.requests.get(i).startsWith(method) && sServer.requests.get(i).contains(query)) {
                return i;
            }
        }
        return -1;
    }

    private static ViewPager cityPager(Activity activity) {
        return activity.findViewById(R.id.mto_fragment_city_pager_view_pager);
    }

    /**
     * Pages are tagged with their position as an Integer. The autoboxed current item matches that
     * tag through equals.
     */
    private static View page(ViewPager pager) {
        return pager.findViewWithTag(pager.getCurrentItem());
    }

    /** The user allows what the app asked for in the system permission dialog. */
    private static void grantLastRequest(Activity activity) {
        // Activity.requestPermissions starts the system request intent for a result, and the
        // permission names are read back from its extra.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Granting on the application shadow makes later permission checks pass.
        shadowOf(activity.getApplication()).grantPermissions(names);
        // An all-zero results array means every permission is granted, since PERMISSION_GRANTED is
        // 0.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
    }
}
