/*
 * Starts MainActivity with the server up so the warnings list is fetched and written to
 * warningList.dat. It then stops the server and moves the Joda clock three hours ahead. Opening
 * the warnings tab must show the cached Belgian list with a visible "Updated on" subtitle.
 * Restarting the server on the same port and broadcasting a connectivity change must refresh the
 * list and hide the subtitle.
 */
package be.galsavo.kmi.meteo.warnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import java.io.File;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WarningsOfflineTest extends AppTest {

    @Test
    public void cachedWarningsShowDatedWhileTheServerIsUnreachableThenRefreshOnReconnect() throws Exception {
        WizardManager.getInstance().setHasFinishWizard(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fetched and cached at start; the server then goes away and three hours pass.
        waitFor(() -> new File(main.getFilesDir(), "warnings/warningList.dat").exists());
        // The port is kept so the restarted server answers at the same base URL the app already
        // uses.
        int port = URI.create(sServer.baseUrl()).getPort();
        sServer.stop();
        // Shifts Joda's current time forward by 3 h, that is 10,800,000 ms, so the cached list
        // counts as old.
        DateTimeUtils.setCurrentMillisOffset(TimeUnit.HOURS.toMillis(3));

        main.findViewById(R.id.navigation_warnings).performClick();
        waitFor(() -> main.findViewById(R.id.mto_fragment_alert_warning_list) != null);
        View warnings = main.findViewById(R.id.mto_fragment_warnings_container);
        ViewPager pager = warnings.findViewById(R.id.mto_fragment_warnings_view_pager);
        TextView subtitle = warnings.findViewById(R.id.mto_toolbar_center_subtitle);
        // Child 0 of the pager is the tab strip, so child 1 is the Belgium page.
        RecyclerView belgium = pager.getChildAt(1).findViewById(R.id.mto_fragment_alert_warning_list);
        // Three items can only come from the cache here, since the server is stopped.
        assertEquals(3, belgium.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertTrue(subtitle.getText().toString().startsWith("Updated on "));

        sServer = StubServer.start(port);
        // The connectivity broadcast prompts the refetch; the subtitle going away shows that the
        // fresh list replaced the cached one.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> subtitle.getVisibility() == View.GONE);
    }
}
