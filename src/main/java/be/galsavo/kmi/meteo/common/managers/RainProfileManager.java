/*
 * Caches the rain profile of each city in a file and serves it back through the event bus. A
 * request for a city, or for the current location city, reads the cached file and posts an answer
 * marked as not remote. Answers marked as remote are written to the city's file. Because local
 * answers are not saved, re-posting a cached profile does not write it again.
 */
package be.galsavo.kmi.meteo.common.managers;

import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetRainProfile;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetRainProfileForCity;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetRainProfileFromCoordinates;
import be.galsavo.kmi.meteo.common.managers.generals.FileManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile;

import com.sellevex.toolkit.twig.Twig;
import com.squareup.otto.Subscribe;

public class RainProfileManager {

    /**
     * File name used inside each city's folder.
     */
    private static final String FILE_NAME = "rain_profile.dat";
    private static RainProfileManager sSharedInstance;

    private RainProfileManager() {
    }

    /**
     * Nothing is posted when the city has no cached profile. The cast assumes the file holds a
     * RainProfile.
     */
    private void fetchFileAndPost(City city) {
        RainProfile rainProfile =
                (RainProfile) FileManager.getInstance().readFromFile(
                        FileManager.getCityFolder(city.getId()),
                        FILE_NAME
                );
        if (rainProfile != null) {
            Twig.w("RainProfileManager", "rainProfile : " + rainProfile.getCityName());
            BusProvider.getBus().post(new AnswerGetRainProfile(city, rainProfile, false));
        }
    }

    public static RainProfileManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new RainProfileManager();
        }
        return sSharedInstance;
    }

    /**
     * A null profile is logged but not written, so the previous cache stays in place.
     */
    private void saveRainProfileForCity(@NonNull City city, RainProfile rainProfile) {
        Twig.i("RainProfileManager", "Caching rainProfile for : " + city);
        if (rainProfile != null) {
            FileManager.getInstance().updateCityFile(
                    city.getId(),
                    FILE_NAME,
                    rainProfile
            );
        }
    }

    public void clear() {
        FileManager.getInstance().removeFolder(FILE_NAME);
    }

    /**
     * Registers on the bus so that the request and answer subscribers receive events.
     */
    public void initialize() {
        BusProvider.getBus().register(this);
    }

    @Subscribe
    public void onRainProfileRetrieved(AnswerGetRainProfile answerGetRainProfile) {
        RainProfile rainProfile = answerGetRainProfile.getRainProfile();
        // Only remote answers are cached. This skips the answers that fetchFileAndPost posts from
        // the cache.
        if (answerGetRainProfile.isRemote() && answerGetRainProfile.getRainProfile() != null) {
            saveRainProfileForCity(answerGetRainProfile.getCity(), rainProfile);
        }
    }

    @Subscribe
    public void produceRainProfile(EventGetRainProfileFromCoordinates event) {
        City city = CityManager.getInstance().getCurrentLocationCity();
        fetchFileAndPost(city);
    }

    @Subscribe
    public void produceRainProfile(EventGetRainProfileForCity event) {
        fetchFileAndPost(event.getCity());
    }

}
