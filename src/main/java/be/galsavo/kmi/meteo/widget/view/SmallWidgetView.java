/*
 * Builds the RemoteViews for a small home-screen weather widget, either from a Weather object or
 * as an error state. display first forces every content section visible and hides the error text,
 * then fills the city, the temperature and its icon, the wind from the first hourly entry, and the
 * UV value from the forecast modules. Any value that is missing is shown as "--". Both display and
 * displayError attach the same click intent, which opens the main activity for the widget's city
 * id.
 */
package be.galsavo.kmi.meteo.widget.view;

import android.view.View;
import android.widget.RemoteViews;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.forecast.HourObservation;
import be.galsavo.kmi.meteo.common.models.forecast.Observation;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastModule;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastUvModule;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

import com.sellevex.toolkit.ui.BaseApplication;

import java.util.List;

public class SmallWidgetView extends BaseWidgetView {

    /**
     * Widget model, read only for its city id when the click intent is built.
     */
    private final AppWidget mAppWidget;

    public SmallWidgetView(AppWidget appWidget) {
        mAppWidget = appWidget;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_app_widget_small;
    }

    @Override
    public RemoteViews display(Weather weather) {
        RemoteViews remoteViews = createRemoteViews();
        // Sets each section explicitly to the opposite of the states displayError sets, so the
        // error layout never shows through on a normal update.
        hideError(remoteViews);
        displayBackground(remoteViews);
        displayTitle(remoteViews, weather);
        displayTemperature(remoteViews, weather);
        displayWindSpeed(remoteViews, weather);
        displayUV(remoteViews, weather);
        setListeners(remoteViews);
        return remoteViews;
    }

    @Override
    public RemoteViews displayError(String error) {
        RemoteViews remoteViews = createRemoteViews();
        // Hides the city, temperature and data sections so the error text is the only visible
        // content. Tapping the widget still opens the app.
        remoteViews.setViewVisibility(R.id.mto_app_widget_small_city, View.GONE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_small_temperature_container, View.GONE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_small_data_container, View.GONE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_small_error, View.VISIBLE);
        remoteViews.setTextViewText(R.id.mto_app_widget_small_error, error);
        setListeners(remoteViews);
        return remoteViews;
    }

    private void hideError(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.mto_app_widget_small_city, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_small_temperature_container, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_small_data_container, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_small_error, View.GONE);
    }

    private void displayBackground(RemoteViews remoteViews) {
        applyBackground(remoteViews, R.id.mto_app_widget_small_container,
                ThemeManager.getInstance().getTheme().resolve().getWidgetBackground());
    }

    private void displayTitle(RemoteViews remoteViews, Weather weather) {
        remoteViews.setTextViewText(R.id.mto_app_widget_small_city, weather.getCityName());
    }

    private void displayTemperature(RemoteViews remoteViews, Weather weather) {
        String temperature = "--";
        Observation observation = weather.getObservation();
        // Without an observation the weather icon is hidden and the temperature text stays "--".
        if (observation == null) {
            remoteViews.setViewVisibility(R.id.mto_app_widget_small_weather, View.GONE);
        } else {
            if (weather.getObservation().getTemperature() != null) {
                temperature = String.valueOf(observation.getTemperature());
            }
            remoteViews.setViewVisibility(R.id.mto_app_widget_small_weather, View.VISIBLE);
            // When the weather type is null the icon stays visible but no image resource is set on
            // it.
            if (observation.getWeatherType() != null) {
                // The day or night variant of the large icon is chosen by isDayLight.
                remoteViews.setImageViewResource(R.id.mto_app_widget_small_weather, observation.getWeatherType()
                        .getBigResIconId(observation.isDayLight()));
            }
        }
        remoteViews.setTextViewText(R.id.mto_app_widget_small_temperature, temperature);
    }

    private void displayWindSpeed(RemoteViews remoteViews, Weather weather) {
        String windSpeed = "--";
        String windDirection = "--";
        if (weather.getForecast() != null) {
            List<HourObservation> hourObservationList = weather.getForecast().getHourObservationList();
            // Only the first hourly observation is used. Its speed is joined to the km/h symbol
            // with no space, so 12 becomes "12" followed by the symbol.
            if (hourObservationList != null && !hourObservationList.isEmpty()) {
                windSpeed = hourObservationList.get(0).getWindSpeedInKm() + BaseApplication.getContext().getResources().getString(R.string.mto_symbol_kmh);
                windDirection = hourObservationList.get(0).getWindDirectionText().getAppLocalisedText();
            }
        }
        remoteViews.setTextViewText(R.id.mto_app_widget_small_wind_speed, windSpeed);
        remoteViews.setTextViewText(R.id.mto_app_widget_small_wind_direction, windDirection);
    }

    private void displayUV(RemoteViews remoteViews, Weather weather) {
        String uv = "--";
        List<ForecastModule<?>> forecastModules = weather.getForecastModules();
        if (forecastModules != null && !forecastModules.isEmpty()) {
            // The loop does not stop at a match, so the last UV module wins. Modules with values 3
            // and then 5 give "5".
            for (ForecastModule forecastModule : forecastModules) {
                if (forecastModule instanceof ForecastUvModule) {
                    uv = ((ForecastUvModule) forecastModule).getData().getValue().toString();
                }
            }
        }
        String uvPrefixStr = BaseApplication.getContext().getResources().getString(R.string.mto_symbol_uv);
        // The prefix and value are joined by a space, so the text reads as the prefix followed by
        // " --" when no UV module exists.
        remoteViews.setTextViewText(R.id.mto_app_widget_small_uv, uvPrefixStr + " " + uv);
    }

    private void setListeners(RemoteViews remoteViews) {
        // The click target is the whole widget container, in both the normal and the error state.
        remoteViews.setOnClickPendingIntent(R.id.mto_app_widget_small_container,
                MainActivity.createPendingIntent(mAppWidget.getCityId()));
    }

}
