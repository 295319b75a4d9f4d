/*
 * Checks that the app recovers after starting offline. With the wizard finished, one saved city
 * and one widget, MainActivity opens with no active network, so its forecast loader stays shown
 * and no job is pending. Restoring the network and sending the connectivity broadcast must then
 * load the forecast, which hides the loader, and leave exactly one pending job.
 */
package be.galsavo.kmi.meteo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.widget.WidgetManager;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackOnlineTest extends AppTest {

    @Test
    public void connectivityBroadcastAfterAnOutageRefreshesTheForecastAndTheWidgets() {
        WizardManager.getInstance().setHasFinishWizard(true);
        CityManager.getInstance().addCity(new City("Gent", "44021"));
        WidgetManager.getInstance().addWidget(AppWidget.create(1, AppWidget.Type.SMALL, "44021"));
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // The current network info is kept so it can be restored after the outage; setting null
        // makes the app see no connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.mto_fragment_forecast_loader) != null);
        // Two seconds of main-looper time give any delayed retry a chance to run, so the visible
        // loader and the empty job list show that nothing was fetched or scheduled while offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mto_fragment_forecast_loader).getVisibility());
        assertEquals(0, jobs.getAllPendingJobs().size());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The broadcast is the event the app is expected to react to; the restored network info
        // lets the requests it then makes go through.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> main.findViewById(R.id.mto_fragment_forecast_loader).getVisibility() == View.GONE);
        // One job is pending after reconnection, where there were none before.
        assertEquals(1, jobs.getAllPendingJobs().size());
    }
}
