/*
 * Runs one Robolectric test of the small home-screen widget from start to finish. It configures
 * the widget with a city found by search, checks the stored city, runs the update work and checks
 * the drawn name. It then clicks the widget to open MainActivity and deletes the widget. Each step
 * uses the state the previous one left in the shared singletons (WizardManager, WidgetManager) and
 * in the shadowed widget host, so the order cannot change. waitFor and runWork come from AppTest.
 */
package be.galsavo.kmi.meteo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.activities.SearchCitiesActivity;
import be.galsavo.kmi.meteo.widget.activity.SmallWidgetConfigurationActivity;
import be.galsavo.kmi.meteo.widget.model.AppWidget;
import be.galsavo.kmi.meteo.widget.provider.SmallWidgetProvider;
import be.galsavo.kmi.meteo.widget.service.WidgetUpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ShadowJobWork.class)
public class WidgetTest extends AppTest {

    @Test
    public void widgetConfiguredWithAFoundCityShowsItsForecastOpensItAndGoesWhenDeleted() throws Exception {
        // The wizard flag lives in a shared singleton, so it is set before any activity here is
        // built.
        WizardManager.getInstance().setHasFinishWizard(true);
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Registers a widget instance for SmallWidgetProvider with its layout. The returned id is
        // handed to the configuration activity through EXTRA_APPWIDGET_ID, the same way the
        // launcher would.
        int id = widgets.createWidget(SmallWidgetProvider.class, R.layout.mto_app_widget_small);
        Activity configure = Robolectric.buildActivity(SmallWidgetConfigurationActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        // no saved city yet: "add a city" opens the search in selection mode
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEUTRAL).performClick();
        // Robolectric records the search launch instead of running it, so the test builds
        // SearchCitiesActivity itself from the captured intent.
        ShadowActivity.IntentForResult forResult = shadowOf(configure).getNextStartedActivityForResult();
        SearchCitiesActivity search = Robolectric.buildActivity(SearchCitiesActivity.class, forResult.intent).setup().get();
        Toolbar searchBar = search.findViewById(R.id.mto_toolbar);
        ((SearchView) searchBar.getMenu().findItem(R.id.mto_menu_search_cities_search).getActionView()).setQuery("Gent", false);
        RecyclerView found = search.findViewById(R.id.mto_fragment_search_cities_recycle_view);
        // Search results arrive asynchronously, so the test polls until the list has at least one
        // row.
        waitFor(() -> found.getChildCount() > 0);
        found.getChildAt(0).performClick();
        // Hands the search activity's result code and intent back to the configuration activity,
        // as the framework would after the search finishes.
        shadowOf(configure).receiveResult(forResult.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        ListView cities = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the first saved city in the dialog. The assertion below expects that row to be the
        // city with id "44021" that was just chosen from the search.
        cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
        // A RESULT_OK from the configuration activity is what tells the host to keep the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        AppWidget widget = WidgetManager.getInstance().getWidgetById(id);
        assertEquals("44021", widget.getCityId());

        // Runs the queued update work. The city text is then awaited because the forecast is
        // filled in asynchronously.
        runWork(WidgetUpdateService.class);
        View view = widgets.getViewFor(id);
        waitFor(() -> "Ghent".contentEquals(((TextView) view.findViewById(R.id.mto_app_widget_small_city)).getText()));
        // Clicking the container fires the widget's pending intent, and the shadow application
        // records the activity it starts.
        view.findViewById(R.id.mto_app_widget_small_container).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("44021", open.getStringExtra("extra_city_id"));

        // Calls onDeleted directly, as the host would on removal. After that, the widget's record
        // must be gone from WidgetManager.
        widgets.getAppWidgetProviderFor(id).onDeleted(app, new int[]{id});
        assertNull(WidgetManager.getInstance().getWidgetById(id));
    }
}
