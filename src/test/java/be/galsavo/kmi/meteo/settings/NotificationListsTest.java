/*
 * Adds two cities, opens the first notification category's details and changes the commune, the
 * types and the level, checking that the rows show the chosen labels. Leaving both screens must
 * send the choices. The device's catalog is then read back from the test server through
 * NotificationSettingsTest.read, and it must hold codes rather than labels. choose opens a
 * single-choice MaterialDialog from a row and clicks one item; value reads one text view from a
 * row picked by index.
 */
package be.galsavo.kmi.meteo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.settings.NotificationDetailsActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.NotificationsActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My commune offers the saved cities; lists show labels but post their codes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListsTest extends AppTest {

    @Test
    public void communeAndListChoicesArePostedAsCodes() {
        CityManager.getInstance().addCity(new City("Namur", "92094"));
        CityManager.getInstance().addCity(new City("Brussels", "21004"));
        // The categories arrive after the configuration loads; building the list before that would
        // leave its container without rows.
        waitFor(() -> NotificationManager.getInstance().getCurrentNotificationConfiguration().getCategories() != null);
        ActivityController<NotificationsActivity> list = Robolectric.buildActivity(NotificationsActivity.class).setup();
        // Opens the first category. Its details use row 1 for the commune, row 2 for the types and
        // row 3 for the level.
        list.get().<ViewGroup>findViewById(R.id.picker_view_container).getChildAt(0).performClick();
        ActivityController<NotificationDetailsActivity> details = Robolectric.buildActivity(NotificationDetailsActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        ViewGroup rows = details.get().findViewById(R.id.mto_notif_details_container);
        // Namur, the first city added, is the commune shown before any choice; Yellow is the level
        // shown before any choice.
        assertEquals("Namur", value(rows, 1, R.id.mto_view_value_text_view));
        assertEquals("Yellow", value(rows, 3, R.id.mto_view_picker_view_sub_label_sub_label_text_view));
        // Item 1 of the commune list is Brussels, the second city added.
        choose(rows, 1, 1);
        rows.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The types dialog is multi-choice; indices 1 and 3 are the two types the row later shows
        // as "Rain, Fog".
        types.setSelectedIndices(new Integer[]{1, 3});
        types.getActionButton(DialogAction.POSITIVE).performClick();
        // Item 2 of the level list is the one shown as Red.
        choose(rows, 3, 2);
        assertEquals("Brussels", value(rows, 1, R.id.mto_view_value_text_view));
        assertEquals("Rain, Fog", value(rows, 2, R.id.mto_view_picker_view_sub_label_sub_label_text_view));
        assertEquals("Red", value(rows, 3, R.id.mto_view_picker_view_sub_label_sub_label_text_view));

        // The screens are torn down in lifecycle order, and that is what sends the configuration;
        // the server is only read afterwards.
        details.pause().stop().destroy();
        list.pause().stop().destroy();
        String device = NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId();
        // Waits until the last change, the level, appears as RED, then reads the catalog once more
        // to check the commune code 21004 and the types RAIN,FOG.
        waitFor(() -> NotificationSettingsTest.read("?s=getNotificationDynCatalog&d=" + device).contains("\"stringValue\":\"RED\""));
        String stored = NotificationSettingsTest.read("?s=getNotificationDynCatalog&d=" + device);
        assertTrue(stored.contains("\"stringValue\":\"21004\""));
        assertTrue(stored.contains("\"stringValue\":\"RAIN,FOG\""));
    }

    private static void choose(ViewGroup rows, int row, int index) {
        rows.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs the item's view, so it is built from the adapter at that index;
        // the index is passed as both position and id.
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String value(ViewGroup rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
