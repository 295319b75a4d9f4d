/*
 * Refreshes widgets in the background through the event bus. enqueueWork packs the widgets into an
 * intent, onHandleWork unpacks them, and refreshWidgets posts one forecast request per widget,
 * either by city id or, for the current-location city, after a location request. The @Subscribe
 * methods get the answers: a location answer becomes per-widget coordinate requests, and a
 * forecast answer updates those widgets of its city whose API mode matches. The bus registration
 * lives in a static field across instances, while the connectivity receiver lasts only from
 * onCreate to onDestroy.
 */
package be.galsavo.kmi.meteo.widget.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ErrorCatcherJobIntentService;
import androidx.core.app.JobIntentService;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetForecastWidget;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerRequestLocation;
import be.galsavo.kmi.meteo.common.bus.events.EventRequestLocation;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetForecastWidgetForCity;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetForecastWidgetForCoordinates;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.MeteoLocationManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.receivers.NetworkStateReceiver;
import be.galsavo.kmi.meteo.common.utils.DeviceUtil;
import be.galsavo.kmi.meteo.widget.WidgetManager;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

import com.sellevex.toolkit.ui.BaseApplication;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class WidgetUpdateService extends ErrorCatcherJobIntentService {
    private static final String EXTRA_APP_WIDGET_LIST = "extra_app_widgets";
    /**
     * JobIntentService needs the same job id on every enqueue for this class.
     */
    private static final int JOB_ID = 1000;
    private NetworkStateReceiver networkStateReceiver;
    /**
     * The one instance on the bus. The service is destroyed once its work is handed on, before the
     * answers arrive, so it stays registered until the next instance takes over.
     */
    private static WidgetUpdateService sBusSubscriber;

    public WidgetUpdateService() {
    }

    /**
     * The list is stored as a Serializable extra and read back in onHandleWork.
     */
    public static void enqueueWork(Context context, ArrayList<AppWidget> appWidgetList) {
        Intent intent = new Intent(context, WidgetUpdateService.class);
        intent.putExtra(EXTRA_APP_WIDGET_LIST, appWidgetList);
        JobIntentService.enqueueWork(context, WidgetUpdateService.class, JOB_ID, intent);
    }

    private void refreshWidgets(ArrayList<AppWidget> widgetList) {
        for (AppWidget widget : widgetList) {
            // Widgets set to the current-location city need coordinates first. The request is
            // posted on the main thread because onHandleWork runs on a worker thread, and the
            // answer comes back later in onLocationFetched.
            if (widget.getCityId().equals(CityManager.getInstance().getCurrentLocationCity().getId())) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    if (DeviceUtil.isLocationPermissionGranted()) {
                        // Ensures the location manager exists before the location request is posted
                        MeteoLocationManager.getInstance();
                        BusProvider.getBus().post(new EventRequestLocation());
                    } else {
                        // Without location permission the widget shows the location timeout
                        // message rather than waiting for an answer.
                        WidgetManager.getInstance().updateWidgetError(widget, BaseApplication.getContext().getString(R.string.mto_location_timeout_alert_message));
                    }
                });
            } else {
                String lang = UserLocaleManager.getInstance().getCurrentLocale().getLanguage();
                // Fixed cities are requested directly with the widget's API mode and the user's
                // language, and the answer arrives in onForecastWidgetFetch.
                BusProvider.getBus().post(new EventGetForecastWidgetForCity(widget.getType().getApiMode(), widget.getCityId(), lang));
            }
        }
    }

    /**
     * Applies a forecast answer only to those widgets of the city whose API mode equals the
     * answer's mode. Two widgets of one city with different modes each take only the answer for
     * their own mode.
     */
    private void updateWidgets(String cityId, AnswerGetForecastWidget answer) {
        List<AppWidget> appWidgetList = WidgetManager.getInstance().getWidgetsByCityId(cityId);
        for (AppWidget widget : appWidgetList) {
            if (widget.getType().getApiMode().equals(answer.getMode())) {
                WidgetManager.getInstance().updateWidget(widget, answer.getWeather());
            }
        }
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The extra is null when the intent carries no list; a null or empty list does nothing.
        ArrayList<AppWidget> appWidgetList = (ArrayList<AppWidget>) intent.getSerializableExtra(EXTRA_APP_WIDGET_LIST);
        if (appWidgetList != null && !appWidgetList.isEmpty()) {
            refreshWidgets(appWidgetList);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The previous instance is unregistered before this one registers, so each bus answer
        // reaches only one subscriber rather than being handled twice.
        if (sBusSubscriber != null) {
            BusProvider.getBus().unregister(sBusSubscriber);
        }
        sBusSubscriber = this;
        BusProvider.getBus().register(this);
        networkStateReceiver = new NetworkStateReceiver();
        // Listens for connectivity changes while this instance lives; onDestroy unregisters it.
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkStateReceiver != null) {
            unregisterReceiver(networkStateReceiver);
        }
    }

    @Subscribe
    public void onForecastWidgetFetch(AnswerGetForecastWidget answer) {
        updateWidgets(answer.getCityId(), answer);
    }

    @Subscribe
    public void onLocationFetched(AnswerRequestLocation answer) {
        List<AppWidget> appWidgetList = WidgetManager.getInstance().getWidgetsByCityId(CityManager.getInstance().getCurrentLocationCity().getId());
        for (AppWidget widget : appWidgetList) {
            // The error shows only when the answer is both not local and without coordinates.
            // Otherwise each current-location widget requests a forecast for those coordinates in
            // its own API mode.
            if (!answer.isLocal() && answer.getCoordinates() == null) {
                WidgetManager.getInstance().updateWidgetError(widget, BaseApplication.getContext().getString(R.string.mto_location_timeout_alert_message));
            } else {
                String lang = UserLocaleManager.getInstance().getCurrentLocale().getLanguage();
                BusProvider.getBus().post(new EventGetForecastWidgetForCoordinates(widget.getType().getApiMode(), answer.getCoordinates(), lang));
            }
        }
    }
}
