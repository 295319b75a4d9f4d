/*
 * Drives reporting observations as a logged-in device through to the dashboard. The device is
 * linked to a login on the stub server by its notification device id, then the observations tab's
 * map URL is checked. Each report goes through a grid of types, a details screen for the type and
 * a city search screen, each built from the intent the previous screen started. A rain report with
 * a 3000x1500 picture fails without a place, then is sent in Ghent, followed by a fair report; the
 * dashboard lists both with their icons, serves the picture at 2048x1024 and accepts a report on
 * it.
 */
package be.galsavo.kmi.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.DayPeriod;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.adapters.PictureAdapter;
import be.galsavo.kmi.meteo.gui.fragments.ReportDetailsFragment.Type;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Legacy graphics: only there does MediaStore give the picked picture the size hinted below. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ObservationsTest extends AppTest {

    /**
     * A logged-in user without a location reports rain with a picture: refused without a place,
     * sent once a city is chosen; then fair weather; both show on the dashboard with their type.
     */
    @Test
    public void reportedObservationsShowOnTheDashboard() throws Exception {
        WizardManager.getInstance().setHasFinishWizard(true);
        // The device id is filled in after app start; the link request below needs it.
        waitFor(() -> !TextUtils.isEmpty(deviceId()));
        // A direct request to the stub server links this device id to a logged-in user before any
        // screen opens.
        new URL(sServer.baseUrl() + "?s=linkDeviceIdLoginUser&d=" + deviceId()).openStream().close();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mto_activity_main_navigation)).setSelectedItemId(R.id.navigation_observations);
        waitFor(() -> main.findViewById(R.id.mto_fragment_reporting_web_view) != null);
        String map = shadowOf((WebView) main.findViewById(R.id.mto_fragment_reporting_web_view)).getLastLoadedUrl();
        // The map URL must carry this device id and end with the t and l parameters; the value
        // after k= is not checked.
        assertTrue(map, map.startsWith(sServer.baseUrl() + "?s=getObservationMap&k=") && map.endsWith("&device_id=" + deviceId() + "&t=RMI&l=en"));

        main.findViewById(R.id.mto_fragment_reporting_report_button).performClick();
        Activity grid = open(shadowOf(main).getNextStartedActivity());
        Activity rain = details(grid, Type.RAIN);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The hint is keyed by the picture's URI, so the bitmap read for it reports 3000x1500 in
        // legacy graphics.
        ShadowBitmapFactory.provideWidthAndHeightHints(picture, 3000, 1500);
        rain.findViewById(R.id.mto_item_picture_pick).performClick();
        Intent pickPicture = shadowOf(rain).getNextStartedActivityForResult().intent;
        // Returns the picture as the picker's result; the shown trash button proves it was
        // attached.
        shadowOf(rain).receiveResult(pickPicture, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(rain.findViewById(R.id.mto_picture_view_trash).isShown());

        rain.findViewById(R.id.mto_fragment_report_button).performClick();
        ViewAnimator switcher = rain.findViewById(R.id.mto_fragment_report_switcher);
        // Child 0 is the form, shown again after the failed send, with the snackbar carrying the
        // error.
        waitFor(() -> switcher.getDisplayedChild() == 0 && rain.findViewById(R.id.snackbar_text) != null);
        assertEquals(rain.getString(R.string.mto_report_sending_observation_error), ((TextView) rain.findViewById(R.id.snackbar_text)).getText().toString());
        // The screen stays open after the error so a place can still be chosen.
        assertFalse(rain.isFinishing());

        sendInGhent(rain);
        // Read before the fair report is sent, so this toast belongs to the rain report.
        assertEquals(rain.getString(R.string.mto_report_sending_observation_success), ShadowToast.getTextOfLatestToast());
        sendInGhent(details(grid, Type.FAIR));

        main.findViewById(R.id.mto_fragment_reporting_dashboard_button).performClick();
        FragmentActivity dashboard = open(shadowOf(main).getNextStartedActivity());
        // Both reports show in the community tab, the later fair one at row 0 and rain at row 1.
        RecyclerView community = rows(dashboard, 2);
        assertIcon(community, 0, Type.FAIR);
        assertIcon(community, 1, Type.RAIN);
        // the time stands under the place, not beside it
        assertEquals(community.getChildAt(1).findViewById(R.id.mto_item_dashboard_picture_place).getLeft(),
                community.getChildAt(1).findViewById(R.id.mto_item_dashboard_picture_time).getLeft());
        community.getChildAt(1).findViewById(R.id.mto_item_dashboard_picture).performClick();
        Intent full = shadowOf(dashboard).getNextStartedActivity();
        // The full-screen activity opened with the picture's intent must not finish at once.
        assertFalse(open(full).isFinishing());
        // IMAGE_URL points at the uploaded picture on the stub server; the 3000x1500 pick comes
        // back as 2048x1024, the same 2:1 shape scaled down.
        BufferedImage uploaded = ImageIO.read(new URL(full.getStringExtra("IMAGE_URL")));
        assertEquals(2048, uploaded.getWidth());
        assertEquals(1024, uploaded.getHeight());

        community.getChildAt(1).findViewById(R.id.mto_item_dashboard_picture_report).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()
                .equals(dashboard.getString(R.string.mto_dashboard_report_sent)));

        ((TabLayout) dashboard.findViewById(R.id.mto_fragment_dashboard_tab_layout)).getTabAt(0).select();
        // Back on tab 0, the rain report still shows at row 1.
        assertIcon(rows(dashboard, 2), 1, Type.RAIN);
    }

    /**
     * The device id the app holds in its notification configuration; callers poll it until it is
     * not empty.
     */
    private static String deviceId() {
        return NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId();
    }

    /**
     * Waits for the grid's switcher to show the list (child 1), scrolls the type's position, which
     * is its ordinal, into view so a holder exists, taps it and builds the started details
     * activity.
     */
    private static Activity details(Activity grid, Type type) throws Exception {
        RecyclerView types = grid.findViewById(R.id.mto_fragment_report_recycle_view);
        waitFor(() -> ((ViewAnimator) grid.findViewById(R.id.observation_switcher)).getDisplayedChild() == 1);
        types.scrollToPosition(type.ordinal());
        waitFor(() -> types.findViewHolderForAdapterPosition(type.ordinal()) != null);
        types.findViewHolderForAdapterPosition(type.ordinal()).itemView.performClick();
        return open(shadowOf(grid).getNextStartedActivity());
    }

    /** Chooses Ghent as the place and taps the report button, which closes the screen once sent. */
    private static void sendInGhent(Activity details) throws Exception {
        details.findViewById(R.id.mto_item_report_location_edit).performClick();
        // The place picker is started for a result, so its result is later fed back with this same
        // intent.
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        Activity search = open(pick);
        Toolbar toolbar = search.findViewById(R.id.mto_toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.mto_menu_search_cities_search).getActionView()).setQuery("Gent", false);
        RecyclerView cities = search.findViewById(R.id.mto_fragment_search_cities_recycle_view);
        waitFor(() -> cities.getChildCount() > 0);
        // The first city found is taken; the check below expects its name to be Ghent.
        cities.getChildAt(0).performClick();
        shadowOf(details).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("Ghent", ((TextView) details.findViewById(R.id.mto_location_text)).getText().toString());
        details.findViewById(R.id.mto_fragment_report_button).performClick();
        // Polls until the report is sent and the screen finishes.
        waitFor(details::isFinishing);
    }

    /** The list of the tab shown (the only page resumed), once it holds the given number of rows. */
    private static RecyclerView rows(FragmentActivity dashboard, int count) {
        // A one-element array lets the lambda store the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // The dashboard's first fragment holds the tab pages as child fragments; each pass
            // keeps the list of the resumed page.
            for (Fragment page : dashboard.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                list[0] = page.isResumed() ? page.getView().findViewById(R.id.mto_fragment_pictures_list) : list[0];
            }
            return list[0] != null && list[0].getChildCount() == count;
        });
        return list[0];
    }

    /**
     * Compares the row's icon with the mini drawable the type gives for the item's day period,
     * read from the adapter, so day and night icons both match.
     */
    private static void assertIcon(RecyclerView list, int row, Type type) {
        ImageView icon = list.getChildAt(row).findViewById(R.id.mto_item_dashboard_picture_icon);
        DayPeriod period = ((PictureAdapter) list.getAdapter()).getItem(row).getDayPeriod();
        assertEquals(type.getMiniDrawableResFor(period), shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // Builds the activity named by the intent's component with that intent and runs it through
        // setup; the unchecked cast lets callers assign it to any activity type.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }
}
