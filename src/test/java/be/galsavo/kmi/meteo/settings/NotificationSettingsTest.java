/*
 * Goes from the settings tab to the notifications list and into its second category, turns that
 * category's switch on and sets its time row to 07:30. Ending the details and list activities must
 * send the configuration, which the test reads back from the test server's catalog for this
 * device. read fetches a query appended to the server's base URL and turns any failure into an
 * AssertionError; NotificationListsTest reuses it.
 */
package be.galsavo.kmi.meteo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.NotificationDetailsActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.NotificationsActivity;
import be.galsavo.kmi.meteo.gui.views.widgets.SwitchView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest extends AppTest {

    @Test
    public void toggleAndTimeArePostedOnLeaving() {
        // Granted up front so the notification permission check passes when the switch is turned
        // on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        WizardManager.getInstance().setHasFinishWizard(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mto_activity_main_navigation)).setSelectedItemId(R.id.navigation_settings);
        waitFor(() -> main.findViewById(R.id.mto_fragment_settings_notifications_picker_view) != null);
        main.findViewById(R.id.mto_fragment_settings_notifications_picker_view).performClick();
        ActivityController<NotificationsActivity> list = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ViewGroup categories = list.get().findViewById(R.id.picker_view_container);
        // The three category rows arrive asynchronously; index 1 is clicked only once all of them
        // exist.
        waitFor(() -> categories.getChildCount() == 3);
        categories.getChildAt(1).performClick();
        ActivityController<NotificationDetailsActivity> details = Robolectric.buildActivity(NotificationDetailsActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        ViewGroup rows = details.get().findViewById(R.id.mto_notif_details_container);
        ((SwitchView) rows.getChildAt(0)).getSwitch().performClick();
        rows.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker's hour and minute, and the positive button then confirms
        // them.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("07:30", ((TextView) rows.getChildAt(2).findViewById(R.id.mto_view_value_text_view)).getText().toString());

        details.pause().stop().destroy();
        list.pause().stop().destroy();
        String device = NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId();
        // Waits for the switch value to arrive, then checks the time in the same catalog.
        waitFor(() -> read("?s=getNotificationDynCatalog&d=" + device).contains("\"daily_on\",\"booleanValue\":true"));
        // The morning time is stored as seconds since midnight: 7 × 3600 + 30 × 60 = 27000.
        assertTrue(read("?s=getNotificationDynCatalog&d=" + device).contains("\"daily_morning\",\"numberValue\":27000"));
    }

    static String read(String query) {
        try (InputStream in = new URL(sServer.baseUrl() + query).openStream()) {
            // new String(bytes) decodes with the platform default charset.
            return new String(in.readAllBytes());
        } catch (Exception e) {
            // Checked URL and IO failures are wrapped so the calling test fails and keeps the
            // cause.
            throw new AssertionError(e);
        }
    }
}
