/*
 * Checks the forecast screen's share action and radar style sheet for a saved Liège. Frames
 * listens on the Otto bus for radar picture answers and records the URL of each answer's first
 * frame in the static sFrames, which the test reads to see which style was requested. Sharing must
 * open a chooser whose text quotes the temperature shown. Each style choice must trigger a new
 * frame request ending in its rs value, and closing the sheet without a choice must request
 * nothing.
 */
package be.galsavo.kmi.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetRadarPictures;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ForecastMenuTest extends AppTest {

    /**
     * Static so the bus subscriber and the test share it; the loop clears it before each close so
     * only the answers to that close are seen.
     */
    static final List<String> sFrames = new ArrayList<>();

    public static class Frames {
        @Subscribe
        public void onFrames(AnswerGetRadarPictures answer) {
            // Only the first bitmap's URL is kept; the requested style shows in its query string.
            sFrames.add(answer.getBitmapList().get(0).getUrl());
        }
    }

    @Test
    public void shareTextAndRadarStyles() {
        WizardManager.getInstance().setHasFinishWizard(true);
        CityManager.getInstance().addCity(new City("Liège", "62063"));
        // Registered before the activity starts so the first frame answers, with the default style
        // 1, are captured too.
        BusProvider.getBus().register(new Frames());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView observation = main.findViewById(R.id.mto_view_general_forecast_temperature_text_view);
        waitFor(() -> observation.getText().toString().matches("-?\\d+° Liège"));

        assertTrue(((Toolbar) main.findViewById(R.id.mto_toolbar)).getMenu().findItem(R.id.mto_menu_forecast_share).isVisible());
        ((Toolbar) main.findViewById(R.id.mto_toolbar)).getMenu().performIdentifierAction(R.id.mto_menu_forecast_share, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The expected text takes the temperature part of the observation line: "12° Liège" split
        // on spaces gives "12°".
        assertEquals("Weather in Liège: " + observation.getText().toString().split(" ")[0]
                        + ".\nSee the full forecast in the app: https://play.google.com/store/apps/details?id=be.galsavo.kmi.meteo",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // each style is stored and the frames are asked again with its id; closing unchanged asks nothing
        assertTrue(sFrames.get(sFrames.size() - 1).endsWith("&rs=1"));
        // Each pair is a sheet button and the rs value its frame request must end with; the last
        // pair, 0, closes without choosing and expects no request, its 1 going unused.
        int[][] styles = {{R.id.radar_style_contrast, 2}, {R.id.radar_style_yellow_red, 3}, {R.id.radar_style_satellite, 4},
                {R.id.radar_style_standard, 1}, {0, 1}};
        for (int[] style : styles) {
            main.findViewById(R.id.mto_view_radar_style).performClick();
            ShadowLooper.idleMainLooper();
            View sheet = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RADAR_STYLE_BOTTOM_SHEET_DIALOG")).getView();
            // Zero marks the close-only case, which skips the click.
            if (style[0] != 0) {
                sheet.findViewById(style[0]).performClick();
                ShadowLooper.idleMainLooper();
                assertTrue(sheet.findViewById(style[0]).isSelected());
            }
            // Cleared right before closing, so what arrives in the second after the close answers
            // that close alone.
            sFrames.clear();
            sheet.findViewById(R.id.radar_style_close).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Empty exactly when nothing was chosen: the final close leaves standard unchanged
            // after it was chosen just before, and asks nothing.
            assertEquals(style[0] == 0, sFrames.isEmpty());
            assertTrue(style[0] == 0 || sFrames.get(sFrames.size() - 1).endsWith("&rs=" + style[1]));
        }
    }
}
