/*
 * Keeps the home-screen widgets as one list stored in Hawk under "widget_list", looks them up by
 * id or city, and drives their refreshing and rendering. Every change reads the whole list, edits
 * it and writes it back. Refreshes are handed to WidgetUpdateService as work, and updateWidget and
 * updateWidgetError render a BaseWidgetView into RemoteViews that AppWidgetManager pushes by
 * widget id. A lazily created instance listens on the event bus and refreshes every widget when
 * the network returns after a connection error. Pinning asks the launcher to add a widget and has
 * it broadcast the city and type back to PinnedWidgetReceiver.
 */
package be.galsavo.kmi.meteo.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventConnectionError;
import be.galsavo.kmi.meteo.common.bus.events.EventOnConnectedToNetwork;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;
import be.galsavo.kmi.meteo.widget.model.AppWidget;
import be.galsavo.kmi.meteo.widget.receiver.PinnedWidgetReceiver;
import be.galsavo.kmi.meteo.widget.service.WidgetUpdateService;
import be.galsavo.kmi.meteo.widget.view.BaseWidgetView;

import com.sellevex.toolkit.ui.AppContext;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class WidgetManager {

    public static final String EXTRA_CITY_ID = "EXTRA_CITY_ID";
    /**
     * Carries the widget type's enum name in the pin callback.
     */
    public static final String EXTRA_WIDGET_TYPE = "EXTRA_IS_LARGE_WIDGET";

    private static WidgetManager sSharedInstance;
    /**
     * Starts true, so a connected event that arrives before any connection error triggers no
     * refresh.
     */
    private boolean mIsOnline = true;

    private WidgetManager() {
        // Registering here means connectivity events are received only from the first getInstance
        // call on.
        BusProvider.getBus().register(this);
    }

    public static WidgetManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new WidgetManager();
        }
        return sSharedInstance;
    }

    private void saveWidgets(List<AppWidget> widgets) {
        Hawk.put("widget_list", widgets);
    }

    /**
     * Duplicates are detected with AppWidget.equals, and the list is written back only when
     * something was added.
     */
    public void addWidget(AppWidget widget) {
        List<AppWidget> widgets = getWidgets();
        if (!widgets.contains(widget)) {
            widgets.add(widget);
            saveWidgets(widgets);
        }
    }

    public void deleteWidget(int widgetId) {
        AppWidget appWidget = getWidgetById(widgetId);
        if (appWidget != null) {
            List<AppWidget> widgets = getWidgets();
            // Removal matches the found widget by equals against a second, freshly read list.
            widgets.remove(appWidget);
            saveWidgets(widgets);
        }
    }

    /**
     * Linear scan returning the first widget with this id, or null when none is stored.
     */
    public AppWidget getWidgetById(int id) {
        for (AppWidget appWidget : getWidgets()) {
            if (appWidget.getId() == id) {
                return appWidget;
            }
        }

        return null;
    }

    public List<AppWidget> getWidgets() {
        List<AppWidget> widgets = Hawk.get("widget_list");
        // Hawk returns null when the key was never written, so callers always get a list they can
        // iterate over and add to; edits are kept only once saveWidgets runs.
        return widgets == null ? new ArrayList<>() : widgets;
    }

    public List<AppWidget> getWidgetsByCityId(String cityId) {
        List<AppWidget> widgets = new ArrayList<>();
        for (AppWidget appWidget : getWidgets()) {
            if (appWidget.getCityId().equals(cityId)) {
                widgets.add(appWidget);
            }
        }

        return widgets;
    }

    public List<AppWidget> getWidgetsById(int[] ids) {
        ArrayList<Integer> integerIds = new ArrayList<>();
        for (int id : ids) {
            integerIds.add(id);
        }
        // Ids with no stored widget are dropped, and the result keeps the order of the ids; each
        // lookup reads the stored list again.
        return getWidgetsById(integerIds);
    }

    public List<AppWidget> getWidgetsById(List<Integer> ids) {
        ArrayList<AppWidget> widgets = new ArrayList<>();
        for (Integer id : ids) {
            AppWidget widget = getInstance().getWidgetById(id);
            if (widget != null) {
                widgets.add(widget);
            }
        }
        return widgets;
    }

    public List<AppWidget> getWidgetsForCurrentLocation() {
        List<AppWidget> widgets = new ArrayList<>();
        for (AppWidget appWidget : getInstance().getWidgets()) {
            // The current-location city id is fetched again for every widget and compared as an
            // exact string.
            if (appWidget.getCityId().equals(CityManager.getInstance().getCurrentLocationCity().getId())) {
                widgets.add(appWidget);
            }
        }

        return widgets;
    }

    /**
     * Pin requests exist only from API 26, hence the requirement on this method and on pin.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean isAllowedToPinWidget() {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(AppContext.get());
        return appWidgetManager.isRequestPinAppWidgetSupported();
    }

    @Subscribe
    public void onInternetAvailable(EventOnConnectedToNetwork event) {
        // Only a change from offline, set by a connection error, back to connected refreshes the
        // widgets; repeated connected events do nothing.
        if (!mIsOnline) {
            mIsOnline = true;
            WidgetManager.getInstance().refreshAllWidgets();
        }
    }

    @Subscribe
    public void onInternetNotAvailable(EventConnectionError event) {
        mIsOnline = false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void pin(AppWidget appWidget) {
        // Returns without notice when the launcher cannot pin widgets.
        if (!isAllowedToPinWidget()) {
            return;
        }
        final String providerClassName = appWidget.getType().getProviderClassName();
        ComponentName myProvider = new ComponentName(AppContext.get().getPackageName(), providerClassName);

        final Intent pinnedWidgetCallbackIntent = new Intent(AppContext.get(), PinnedWidgetReceiver.class);
        pinnedWidgetCallbackIntent.putExtra(EXTRA_CITY_ID, appWidget.cityId);
        pinnedWidgetCallbackIntent.putExtra(EXTRA_WIDGET_TYPE, appWidget.type.name());
        // Request code 0 with FLAG_UPDATE_CURRENT means a new pin request replaces the extras of
        // any earlier pending callback, because PendingIntents match without regard to extras.
        final PendingIntent successCallback = PendingIntent.getBroadcast(AppContext.get(), 0,
                pinnedWidgetCallbackIntent, getPendingIntentFlagForVersion());

        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(AppContext.get());
        // A null options bundle requests the widget with no initial options.
        appWidgetManager.requestPinAppWidget(myProvider, null, successCallback);
    }

    public void refreshAllWidgets() {
        refreshWidgets(getWidgets());
    }

    public void refreshWidget(AppWidget appWidget) {
        ArrayList<AppWidget> appWidgets = new ArrayList<>();
        appWidgets.add(appWidget);
        // Unlike refreshWidgets, this always enqueues work, even for a single widget.
        WidgetUpdateService.enqueueWork(AppContext.get(), appWidgets);
    }

    public void refreshWidgets(List<AppWidget> appWidgets) {
        if (!appWidgets.isEmpty()) {
            // Empty lists enqueue no work; the copy means the caller's own list is not the one
            // handed over.
            WidgetUpdateService.enqueueWork(AppContext.get(), new ArrayList<>(appWidgets));
        }
    }

    public void refreshWidgetsOnRadarStyleChanged() {
        List<AppWidget> appWidgets = new ArrayList<>();
        for (AppWidget appWidget : getWidgets()) {
            // Only the two large widget types are refreshed when the radar style changes.
            if (appWidget.getType() == AppWidget.Type.LARGE_SIZE_1 || appWidget.getType() == AppWidget.Type.LARGE_SIZE_2) {
                appWidgets.add(appWidget);
            }
        }

        refreshWidgets(appWidgets);
    }

    public void refreshWidgetsOnThemeChanged() {
        refreshWidgets(getWidgets());
    }

    public void updateWidget(AppWidget appWidget, Weather weather) {
        // A missing widget or missing weather leaves the widget as it is.
        if (appWidget == null || weather == null) {
            return;
        }

        RemoteViews remoteViews = BaseWidgetView.create(appWidget).display(weather);
        AppWidgetManager.getInstance(AppContext.get()).updateAppWidget(appWidget.getId(), remoteViews);
    }

    public void updateWidgetError(AppWidget appWidget, String error) {
        if (appWidget == null) {
            return;
        }
        RemoteViews remoteViews = BaseWidgetView.create(appWidget).displayError(error);
        AppWidgetManager.getInstance(AppContext.get()).updateAppWidget(appWidget.getId(), remoteViews);
    }

    private static int getPendingIntentFlagForVersion() {
        // Mutable: the launcher fills the new widget's id into the pin callback.
        return PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    }

}
