/*
 * Caches forecast weather per city on disk and replays it over the Otto bus. After initialize()
 * registers the singleton, each forecast answer that carries weather and is not flagged as local
 * source is written to that city's folder as weather.dat. Forecast requests by coordinates or by
 * city are answered from that file. An answer is posted only when cached weather is read.
 */
package be.galsavo.kmi.meteo.common.managers;

import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetForecasts;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetForecastsCoordinates;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetForecastsForCity;
import be.galsavo.kmi.meteo.common.managers.generals.FileManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;

import com.sellevex.toolkit.twig.Twig;
import com.squareup.otto.Subscribe;

public class ForeCastManager {

    private final static String FILE_NAME = "weather.dat";

    private static ForeCastManager sSharedInstance;

    private ForeCastManager() {

    }

    public static ForeCastManager getInstance() {

        if(sSharedInstance == null) {
            sSharedInstance = new ForeCastManager();
        }

        return sSharedInstance;
    }

    private void saveInternallyWeatherForCity(@NonNull City city, @NonNull Weather weather) {
        Twig.i("ForeCastManager", "Caching weather for : " + city.getName());
        FileManager.getInstance().updateCityFile(city.getId(), FILE_NAME, weather);
    }

    public void clear() {
        FileManager.getInstance().removeFolder(FILE_NAME);
    }

    public void initialize() {
        BusProvider.getBus().register(this);
    }

    @Subscribe
    public void onWeatherRetrieved(AnswerGetForecasts event) {
        if(event.getWeather() != null) {
            // Answers flagged as local source are skipped, so only weather that comes from
            // elsewhere reaches the cache file.
            if(!event.isSourceLocale()) {
                saveInternallyWeatherForCity(event.getCity(), event.getWeather());
            }
        }
    }

    @Subscribe
    public void produceWeather(EventGetForecastsCoordinates event) {
        // Nothing is read from the event; the cached forecast of the current location city is
        // always the one replayed.
        City city = CityManager.getInstance().getCurrentLocationCity();

        // The cast expects the file to hold a Weather object.
        Weather weather = (Weather) FileManager.getInstance().readFromFile(FileManager.getCityFolder(city.getId()), FILE_NAME);
        if(weather != null) {
            BusProvider.getBus().post(new AnswerGetForecasts(city, weather, true));
        }
    }

    /**
     * This method is public so callers can replay a city's cache without posting an event. Nothing
     * is posted when no weather is read.
     */
    public void produceWeatherFromCache(City city) {
        Weather weather = (Weather) FileManager.getInstance().readFromFile(FileManager.getCityFolder(city.getId()), FILE_NAME);
        if(weather != null) {
            Twig.e("ForeCastManager", "true : true");
            BusProvider.getBus().post(new AnswerGetForecasts(city, weather, true));
        }
    }

    @Subscribe
    public void produceWeather(EventGetForecastsForCity event) {
        produceWeatherFromCache(event.getCity());
    }
}
