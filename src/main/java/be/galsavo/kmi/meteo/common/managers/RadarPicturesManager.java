/*
 * Turns rain profiles that arrive on the event bus, either inside a forecast answer or as a rain
 * profile answer, into a radar pictures answer for one city. Each rain step becomes a bitmap
 * holder with its image URL and time, in list order. The answer also carries the map layer URL and
 * the animation speed in milliseconds. The class also deletes the two picture folders in the app's
 * files directory.
 */
package be.galsavo.kmi.meteo.common.managers;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetForecasts;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetRadarPictures;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetRainProfile;
import be.galsavo.kmi.meteo.common.gui.views.models.RainBitmap;
import be.galsavo.kmi.meteo.common.managers.generals.FileManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.rain.Rain;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile;

import com.sellevex.toolkit.ui.AppContext;
import com.sellevex.toolkit.utils.ListUtils;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RadarPicturesManager {

    /**
     * Folder names under the app files directory that deletePicturesFolders removes.
     */
    private static final String sForecastPicturesFolderName = "pictures_forecast";
    private static final String sRainProfilePicturesFolderName = "pictures_rain_profile";
    private static RadarPicturesManager sSharedInstance;

    private RadarPicturesManager() {
    }

    /**
     * Needs a profile, a city and a non-empty rain list. The speed is multiplied by 1000 before
     * the cast, so the value passed is in milliseconds: 1.5 s becomes 1500.
     */
    private void fetch(RainProfile rainProfile, City city) {
        if (rainProfile != null
                && city != null
                && !ListUtils.isEmpty(rainProfile.getRainList())) {
            fetchImages(
                    city.getId(),
                    rainProfile.getLocalisationLayerImageUrl(),
                    rainProfile.getRainList(),
                    (int) (rainProfile.getAnimationSpeedInSeconds() * 1000)
            );
        }
    }

    /**
     * The city id serves as the folder name.
     */
    private void fetchImages(
            final String cityId,
            String mapUrl,
            List<Rain> rainList,
            int animationSpeedInMillis
    ) {
        if (rainList != null && cityId != null) {
            // The answer is posted on the bus at once. Only URLs and times are passed on here; no
            // image is downloaded.
            BusProvider.getBus().post(
                    new AnswerGetRadarPictures(
                            cityId,
                            mapUrl,
                            getRainImages(rainList),
                            animationSpeedInMillis
                    )
            );
        }
    }

    /**
     * Creates the instance lazily and returns the same one on every later call.
     */
    public static RadarPicturesManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new RadarPicturesManager();
        }
        return sSharedInstance;
    }

    /**
     * Keeps the order of the rain list, so the frames animate in the same order.
     */
    private List<RainBitmap> getRainImages(List<Rain> rainList) {

        List<RainBitmap> rainBitmaps = new ArrayList<>();
        for (Rain rain : rainList) {
            RainBitmap rainBitmap = new RainBitmap(rain.getUrl(), rain.getRainTime());
            rainBitmaps.add(rainBitmap);
        }

        return rainBitmaps;
    }

    public void deletePicturesFolders() {
        FileManager.getInstance().recursiveDelete(
                new File(AppContext.get().getFilesDir() + File.separator + sForecastPicturesFolderName)
        );
        FileManager.getInstance().recursiveDelete(
                new File(AppContext.get().getFilesDir() + File.separator + sRainProfilePicturesFolderName)
        );
    }

    /**
     * Registers on the bus so that the two subscriber methods receive forecast and rain profile
     * answers.
     */
    public void initialize() {
        BusProvider.getBus().register(this);
    }

    /**
     * A forecast without weather is skipped. fetch also drops a null rain profile or city.
     */
    @Subscribe
    public void onForecastFetch(AnswerGetForecasts answerGetForecasts) {
        if (answerGetForecasts.getWeather() != null) {
            fetch(
                    answerGetForecasts.getWeather().getRainProfile(),
                    answerGetForecasts.getCity()
            );
        }
    }

    /**
     * Cached and remote rain profile answers both lead to the same pictures answer.
     */
    @Subscribe
    public void onRainProfileFetch(AnswerGetRainProfile answer) {
        fetch(answer.getRainProfile(), answer.getCity());
    }

}
