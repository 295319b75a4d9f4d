/*
 * Renders the medium widget into RemoteViews. display resets the error state and fills in
 * background, city name, current temperature, one row per hourly forecast and a click intent, and
 * displayError swaps the text for a message. Each hourly row is its own RemoteViews, built from
 * the item layout and appended to the data container.
 */
package be.galsavo.kmi.meteo.widget.view;

import android.view.View;
import android.widget.RemoteViews;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.forecast.HourObservation;
import be.galsavo.kmi.meteo.common.models.forecast.Observation;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

import com.sellevex.toolkit.ui.BaseApplication;

public class MediumWidgetView extends BaseWidgetView {
    private final AppWidget mAppWidget;

    public MediumWidgetView(AppWidget appWidget) {
        mAppWidget = appWidget;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_app_widget_medium;
    }

    private void displayBackground(RemoteViews remoteViews) {
        applyBackground(remoteViews, R.id.mto_app_widget_medium_container, ThemeManager.getInstance().getTheme().resolve().getWidgetBackground());
    }

    private void displayForecast(RemoteViews remoteViews, Weather weather) {
        // Existing rows are cleared before any are added, so the container ends up with exactly
        // this forecast's rows.
        remoteViews.removeAllViews(R.id.mto_app_widget_medium_data_container);
        // A null or empty hour list leaves the container invisible rather than gone, so it still
        // takes up its space in the layout.
        if (weather.getForecast() != null && weather.getForecast().getHourObservationList() != null && !weather.getForecast().getHourObservationList().isEmpty()) {
            remoteViews.setViewVisibility(R.id.mto_app_widget_medium_data_container, View.VISIBLE);
            for (HourObservation hourObservation : weather.getForecast().getHourObservationList()) {
                RemoteViews item = new RemoteViews(BaseApplication.getContext().getPackageName(), R.layout.mto_app_widget_item_hourly_forecast);
                // A day label replaces the hour when present; otherwise the hour is followed by
                // the mto_symbol_h string.
                if (hourObservation.getDayLabel() != null) {
                    item.setTextViewText(R.id.mto_item_hourly_forecast_hour_text_view, hourObservation.getDayLabel().getAppLocalisedText());
                } else {
                    item.setTextViewText(R.id.mto_item_hourly_forecast_hour_text_view, String.format("%s%s", hourObservation.getHour(), BaseApplication.getContext().getString(R.string.mto_symbol_h)));
                }
                // A probability of 0 hides the percentage with INVISIBLE, which keeps its space;
                // the text is still set either way.
                item.setViewVisibility(R.id.mto_item_hourly_forecast_precipitation_text_view, hourObservation.getPrecipitationProbability() == 0 ? View.INVISIBLE : View.VISIBLE);
                item.setTextViewText(R.id.mto_item_hourly_forecast_precipitation_text_view, String.format("%s%s", hourObservation.getPrecipitationProbability(), BaseApplication.getContext().getString(R.string.mto_percent)));
                // A missing weather type shows the close icon in place of a forecast icon.
                item.setImageViewResource(R.id.mto_item_hourly_forecast_weather_type_image_view, hourObservation.getWeatherType() != null ? hourObservation.getWeatherType().getResIconId(hourObservation.isDay()) : R.drawable.mto_ic_close_24dp);
                // The temperature goes through the mto_temperature_format string with the value
                // passed as text.
                item.setTextViewText(R.id.mto_item_hourly_forecast_temperature_text_view, String.format(BaseApplication.getContext().getString(R.string.mto_temperature_format), String.valueOf(hourObservation.getTemperature())));
                remoteViews.addView(R.id.mto_app_widget_medium_data_container, item);
            }
        } else {
            remoteViews.setViewVisibility(R.id.mto_app_widget_medium_data_container, View.INVISIBLE);
        }

    }

    private void displayTemperature(RemoteViews remoteViews, Weather weather) {
        // The temperature reads -- when the observation or its temperature is missing. The icon is
        // hidden without an observation and keeps its layout resource without a weather type.
        String temperature = "--";
        Observation observation = weather.getObservation();
        if (observation == null) {
            remoteViews.setViewVisibility(R.id.mto_app_widget_medium_weather, View.GONE);
        } else {
            if (weather.getObservation().getTemperature() != null) {
                temperature = String.valueOf(observation.getTemperature());
            }
            remoteViews.setViewVisibility(R.id.mto_app_widget_medium_weather, View.VISIBLE);
            if (observation.getWeatherType() != null) {
                remoteViews.setImageViewResource(R.id.mto_app_widget_medium_weather, observation.getWeatherType().getResIconId(observation.isDayLight()));
            }
        }
        remoteViews.setTextViewText(R.id.mto_app_widget_medium_temperature, temperature);
    }

    private void displayTitle(RemoteViews remoteViews, Weather weather) {
        remoteViews.setTextViewText(R.id.mto_app_widget_medium_city, weather.getCityName());
    }

    private void hideError(RemoteViews remoteViews) {
        // Undoes displayError: the text is visible and the error is gone.
        remoteViews.setViewVisibility(R.id.mto_app_widget_medium_text_container, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_medium_error, View.GONE);
    }

    private void setListeners(RemoteViews remoteViews) {
        // A tap on the container fires MainActivity's pending intent for this widget's city, in
        // both the normal and the error view.
        remoteViews.setOnClickPendingIntent(R.id.mto_app_widget_medium_container, MainActivity.createPendingIntent(mAppWidget.getCityId()));
    }

    @Override
    public RemoteViews display(Weather weather) {
        RemoteViews remoteViews = createRemoteViews();
        hideError(remoteViews);
        displayBackground(remoteViews);
        displayTitle(remoteViews, weather);
        displayTemperature(remoteViews, weather);
        displayForecast(remoteViews, weather);
        setListeners(remoteViews);

        return remoteViews;
    }

    @Override
    public RemoteViews displayError(String appWidgetError) {
        RemoteViews remoteViews = createRemoteViews();
        // Only the text container is hidden here before the message is shown.
        remoteViews.setViewVisibility(R.id.mto_app_widget_medium_text_container, View.GONE);
        remoteViews.setViewVisibility(R.id.mto_app_widget_medium_error, View.VISIBLE);
        remoteViews.setTextViewText(R.id.mto_app_widget_medium_error, appWidgetError);
        setListeners(remoteViews);
        return remoteViews;
    }
}
