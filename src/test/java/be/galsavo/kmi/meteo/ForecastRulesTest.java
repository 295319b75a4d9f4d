/*
 * Exercises caching and refresh timing of the forecast page for one saved city. A first activity
 * loads the served weather, which is cached; a second opens offline with the Joda clock three
 * hours ahead and shows the cache with its time subtitle, then refetches only after two minutes
 * back online. Finally the Joda clock is fixed minute by minute while the Answers subscriber
 * counts served forecast answers, checking at least one refresh every four minutes while resumed
 * and none after pause.
 */
package be.galsavo.kmi.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetForecasts;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.generals.FileManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import com.squareup.otto.Subscribe;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class ForecastRulesTest extends AppTest {

    /**
     * Counts forecast answers not taken from the local cache; static so the subscriber and the
     * test share it.
     */
    static int sAnswers;

    public static class Answers {
        @Subscribe
        public void onForecast(AnswerGetForecasts answer) {
            // Answers from the cache add 0, so sAnswers counts only served forecasts and can be
            // compared with the server's request count.
            sAnswers += answer.isSourceLocale() ? 0 : 1;
        }
    }

    @Test
    public void cachedWeatherShowsFirstAndIsRefreshedWhenTwoMinutesOld() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2048L << 20 is 2048 MiB in bytes, the 2 GB the comment below refers to.
        memory.totalMem = 2048L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(network).setActiveNetworkInfo(wifi);
        WizardManager.getInstance().setHasFinishWizard(true);
        CityManager.getInstance().addCity(new City("Liège", "62063"));
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        TextView observation = first.get().findViewById(R.id.mto_view_general_forecast_temperature_text_view);
        waitFor(() -> observation.getText().toString().endsWith("° Liège"));
        // Destroying the first activity leaves only the cached file for the second one to show.
        first.pause().stop().destroy();
        // the served weather is cached; a large screen with 2 GB on wifi asks for the large pictures
        Weather cached = (Weather) FileManager.getInstance().readFromFile(FileManager.getCityFolder("62063"), "weather.dat");
        assertTrue(cached.getRainProfile().getLocalisationLayerImageUrl().contains("&f=2&"));

        // offline three hours later the cached weather shows, with the time it is from
        shadowOf(network).setActiveNetworkInfo(null);
        // Shifts only Joda's clock three hours ahead so the cached weather looks old; the looper
        // clock is untouched.
        DateTimeUtils.setCurrentMillisOffset(TimeUnit.HOURS.toMillis(3));
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = second.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((TextView) main.findViewById(R.id.mto_view_general_forecast_temperature_text_view)).getText().toString().endsWith("° Liège"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mto_fragment_forecast_subtitle).getVisibility());

        // online again, the page asks for a new forecast once two minutes have passed
        shadowOf(network).setActiveNetworkInfo(wifi);
        // 118 s plus the second idled above is still under two minutes, so the subtitle stays; 3
        // more seconds reach 122 s, past the mark.
        ShadowLooper.idleMainLooper(118, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mto_fragment_forecast_subtitle).getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> main.findViewById(R.id.mto_fragment_forecast_subtitle).getVisibility() == View.GONE);

        // left visible and resumed, the page asks again at least once in every 4 minutes; paused, never
        BusProvider.getBus().register(new Answers());
        // The server's forecast request count so far, so forecasts() - asked counts only requests
        // made in the loop.
        int asked = forecasts();
        long start = DateTimeUtils.currentTimeMillis();
        for (int minute = 1; minute <= 20; minute++) {
            if (minute == 13) {
                second.pause();
            }
            // Fixing the Joda clock to whole minutes from start keeps app time in step with the
            // minute of looper time advanced below.
            DateTimeUtils.setCurrentMillisFixed(start + TimeUnit.MINUTES.toMillis(minute));
            ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
            // Waits until every request made has come back as a served answer, so the count
            // checked next is settled.
            waitFor(() -> forecasts() - asked == sAnswers);
            // The bound is min(minute, 12) / 4 in integer division: minute 7 needs 1, minute 12
            // needs 3, and from minute 13 on, paused, it stays 3.
            assertTrue("minute " + minute, sAnswers >= Math.min(minute, 12) / 4);
        }
        // Exactly 3: the twelve resumed minutes give three refreshes and the paused minutes 13 to
        // 20 add none.
        assertEquals(3, sAnswers);
    }

    private static int forecasts() {
        // Counts every recorded server request containing s=getForecasts.
        return (int) sServer.requests.stream().filter(r -> r.contains("s=getForecasts")).count();
    }
}
