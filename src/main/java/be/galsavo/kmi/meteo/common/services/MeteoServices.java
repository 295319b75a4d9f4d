/*
 * Connects the Otto event bus to the remote weather API. Each @Subscribe method takes a request
 * event, usually checks connectivity first, starts a Retrofit call whose RxJava result is observed
 * on the Android main thread, and posts an answer event back on the bus. The single instance comes
 * from getInstance, and initialize must be called to register it with the bus before any request
 * event reaches it. Two fields hold shared state: the city ids whose forecast is being fetched,
 * and a flag for the current-location forecast. Many handlers post their answer whatever the
 * outcome, passing a null result when the call failed.
 */
package be.galsavo.kmi.meteo.common.services;

import android.annotation.SuppressLint;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetCommunes;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetForecastWidget;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetForecasts;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetProvinces;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetRainProfile;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetWarnings;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerNearestCity;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerObservationDashboard;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerPushInfoOnboarding;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerSearchCities;
import be.galsavo.kmi.meteo.common.bus.events.EventConnectionError;
import be.galsavo.kmi.meteo.common.bus.events.EventOnPushObservationError;
import be.galsavo.kmi.meteo.common.bus.events.EventOnPushObservationSent;
import be.galsavo.kmi.meteo.common.bus.events.EventOnReportPictureSent;
import be.galsavo.kmi.meteo.common.bus.events.EventOnSuccessfulRegistration;
import be.galsavo.kmi.meteo.common.bus.events.EventOnSuccessfulUnRegistration;
import be.galsavo.kmi.meteo.common.bus.events.network.EventDeleteAccount;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetCommunes;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetForecastWidgetForCity;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetForecastWidgetForCoordinates;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetForecastsCoordinates;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetForecastsForCity;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetProvinces;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetRainProfileForCity;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetRainProfileFromCoordinates;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetUnLinkDevice;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetWarnings;
import be.galsavo.kmi.meteo.common.bus.events.network.EventPostLinkedDevice;
import be.galsavo.kmi.meteo.common.bus.events.network.EventPostPushInfo;
import be.galsavo.kmi.meteo.common.bus.events.network.EventPostPushInfoOnboarding;
import be.galsavo.kmi.meteo.common.bus.events.network.EventPushObservation;
import be.galsavo.kmi.meteo.common.bus.events.network.EventSearchCities;
import be.galsavo.kmi.meteo.common.bus.events.network.EventSearchNearestCity;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.MeteoLocationManager;
import be.galsavo.kmi.meteo.common.managers.MobileServicesManager;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.models.Alert;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.Commune;
import be.galsavo.kmi.meteo.common.models.Coordinates;
import be.galsavo.kmi.meteo.common.models.MobileServicesType;
import be.galsavo.kmi.meteo.common.models.Province;
import be.galsavo.kmi.meteo.common.models.code.EnterCodeBroadcast;
import be.galsavo.kmi.meteo.common.models.code.EnterCodeResponse;
import be.galsavo.kmi.meteo.common.models.code.EnterCodeSubscription;
import be.galsavo.kmi.meteo.common.models.dashboard.DashboardType;
import be.galsavo.kmi.meteo.common.models.dashboard.ObservationDashboardRequest;
import be.galsavo.kmi.meteo.common.models.dashboard.ObservationsDashboard;
import be.galsavo.kmi.meteo.common.models.dashboard.ReportPictureRequest;
import be.galsavo.kmi.meteo.common.models.deviceid.UpdateDeviceIdRequest;
import be.galsavo.kmi.meteo.common.models.deviceid.UpdatedDeviceIdResponse;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadata;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadataRequest;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadataSent;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCatalog;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCatalogRequest;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCategory;
import be.galsavo.kmi.meteo.common.models.settings.GetNotificationError;
import be.galsavo.kmi.meteo.common.network.Server;
import be.galsavo.kmi.meteo.common.utils.Utils;

import com.sellevex.toolkit.helpers.ConnectivityHelper;
import com.sellevex.toolkit.twig.Twig;
import com.sellevex.toolkit.ui.AppContext;
import com.sellevex.toolkit.utils.ListUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Response;

/**
 * Singleton whose handlers each discard the Disposable returned by subscribe, so a request is
 * never cancelled once started and its callback always runs when the call ends.
 */
@SuppressWarnings("unused")
public class MeteoServices {

    /**
     * Log tag passed to Twig for the duplicate-request warnings and the current-location rain
     * error.
     */
    private static final String TAG = "MeteoServices";

    /**
     * Ids of cities whose forecast call is in flight. An id is added just before the call and
     * removed in its callback, so a second EventGetForecastsForCity for the same id is dropped
     * while the first is pending. The copy-on-write set lets the check, add and remove run from
     * different threads without extra locking.
     */
    private CopyOnWriteArraySet<String> mForecastCurrentRequest = new CopyOnWriteArraySet<>();
    /**
     * True while a current-location forecast call is pending. It is set in fetchForecastLocation
     * and cleared in that call's callback.
     */
    private AtomicBoolean mIsFetchingForecastLocation = new AtomicBoolean();

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static MeteoServices sSharedInstance;

    private MeteoServices() {
    }

    /**
     * When no network is available, posts EventConnectionError with NO_CONNECTION and returns
     * false. Each caller then returns at once, so listeners waiting for an answer get only the
     * connection error and no answer event.
     */
    private boolean checkConnection() {
        if (!ConnectivityHelper.isNetworkAvailable(AppContext.get())) {
            BusProvider.getBus().post(new EventConnectionError(Server.ErrorType.NO_CONNECTION));
            return false;
        }
        return true;
    }

    /**
     * The first call creates the instance and later calls return the same object. Creating it does
     * not register it with the bus; initialize does that.
     */
    public static MeteoServices getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new MeteoServices();
        }
        return sSharedInstance;
    }

    /**
     * Posts EventOnSuccessfulUnRegistration only when the call ends without a throwable. On
     * failure nothing is posted. unLinkDeviceId posts the same event, so a listener cannot tell
     * which request produced it.
     */
    @Subscribe
    public void deleteAccount(EventDeleteAccount event) {

        if (!checkConnection()) return;


        Server.getInstance().getMeteoApi().deleteAccount(event.getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((responseBodyResponse, throwable) -> {
                    if (throwable == null) {
                        BusProvider.getBus().post(new EventOnSuccessfulUnRegistration());
                    }
                });
    }

    @Subscribe
    public void fetchCommunes(EventGetCommunes e) {

        if (!checkConnection()) return;


        Server.getInstance().getMeteoApi().getCommunesPerProvince(e.getProvinceId())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<List<Commune>, Throwable>() {
            @Override
            public void accept(List<Commune> communes, Throwable throwable) throws Exception {
                // Sorts the list in place by localised name before posting. A list that ListUtils
                // reports as empty is posted unsorted, and on a failed call the null list is
                // posted as is.
                if (!ListUtils.isEmpty(communes)) {
                    Collections.sort(communes, new Comparator<Commune>() {
                        @Override
                        public int compare(Commune c1, Commune c2) {
                            // String.compareTo orders by UTF-16 code units and is case-sensitive.
                            // For example, a name starting with "Ä" (U+00C4) sorts after one
                            // starting with "z" (U+007A), and uppercase initials sort before
                            // lowercase ones.
                            return c1.getName().getForecastLocalisedText().compareTo(c2.getName().getForecastLocalisedText());
                        }
                    });
                }
                BusProvider.getBus().post(new AnswerGetCommunes(communes));
            }
        });
    }

    @Subscribe
    public void fetchForecast(EventGetForecastsForCity event) {

        if (!checkConnection()) return;


        // Requests are de-duplicated by city id. If two events for the same city arrive before the
        // first response, the second logs a warning and returns without posting anything. Once the
        // callback removes the id, the next request goes through.
        final String cityId = event.getCity().getId();
        if (mForecastCurrentRequest.contains(cityId)) {
            Twig.w(TAG, "Already fetching for id : " + cityId);
            return;
        }
        mForecastCurrentRequest.add(cityId);

        // The radar picture size comes from Utils here, whereas the rain profile handlers take it
        // from their event.
        Server.getInstance().getMeteoApi().getForecast(event.getLangCode(), event.getCity().getId(), Utils.getRadarPictureSize())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<Weather, Throwable>() {
            @Override
            public void accept(Weather forecast, Throwable throwable) throws Exception {

                // Stamps the arrival time so consumers can judge how fresh the forecast is. A
                // failed call leaves forecast null and skips the stamp.
                if (forecast != null) {
                    forecast.setCreationDateTime(DateTime.now());
                }

                // The answer is posted even on failure with a null forecast. The city id is
                // released only after posting, so the in-flight entry is cleared whatever the
                // outcome.
                BusProvider.getBus().post(new AnswerGetForecasts(event.getCity(), forecast, false));
                mForecastCurrentRequest.remove(cityId);
            }
        });

    }

    @Subscribe
    public void fetchForecastLocation(EventGetForecastsCoordinates e) {

        if (!checkConnection()) return;


        // Null coordinates end the handler silently, with neither an answer nor an error event.
        // Because this check follows checkConnection, an offline device with null coordinates
        // still gets the connection error.
        if (e.getCoordinates() == null) return;

        // getAndSet returns the previous value while setting true in one atomic step. A true
        // result means a call is already pending, so this request is dropped. Otherwise the flag
        // now stays true until the callback clears it.
        if (mIsFetchingForecastLocation.getAndSet(true)) {
            Twig.w(TAG, "Already fetching for current loc");
            return;
        }


        Server.getInstance().getMeteoApi().getForecast(e.getLangCode(), e.getCoordinates().getLatitudeTrimmed(),
                e.getCoordinates().getLongitudeTrimmed(), Utils.getRadarPictureSize())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<Weather, Throwable>() {
            @Override
            public void accept(Weather forecast, Throwable throwable) throws Exception {

                if (forecast != null) {
                    forecast.setCreationDateTime(DateTime.now());
                }
                // The answer is attributed to CityManager's current-location city as read when the
                // response arrives, not to the coordinates in the event. The flag is cleared after
                // posting, on success and failure alike.
                BusProvider.getBus().post(new AnswerGetForecasts(CityManager.getInstance().getCurrentLocationCity(), forecast, false));
                mIsFetchingForecastLocation.set(false);
            }
        });
    }

    @Subscribe
    public void fetchForecastWidgetCity(EventGetForecastWidgetForCity event) {

        if (!checkConnection()) return;


        // Unlike fetchForecast, there is no de-duplication and no creation time is stamped. The
        // answer is keyed by the event's mode and city id and may carry a null weather.
        Server.getInstance().getMeteoApi().getForecastForWidget(event.getMode(), event.getLangCode(), event.getCityId())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<Weather, Throwable>() {
            @Override
            public void accept(Weather weather, Throwable throwable) throws Exception {
                BusProvider.getBus().post(new AnswerGetForecastWidget(event.getMode(), event.getCityId(), weather, false));
            }
        });
    }

    @Subscribe
    public void fetchForecastWidgetCoordinates(EventGetForecastWidgetForCoordinates event) {

        if (!checkConnection()) return;


        // As in fetchForecastLocation, null coordinates return without any event.
        if (event.getCoordinates() == null) return;

        Server.getInstance().getMeteoApi().getForecastForWidget(event.getMode(), event.getLangCode(), event.getCoordinates().getLatitudeTrimmed(),
                event.getCoordinates().getLongitudeTrimmed())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<Weather, Throwable>() {
            @Override
            public void accept(Weather weather, Throwable throwable) throws Exception {
                // The city id is read from the current-location city when the response arrives, so
                // widget listeners match it against that id rather than against coordinates.
                BusProvider.getBus().post(new AnswerGetForecastWidget(event.getMode(),
                        CityManager.getInstance().getCurrentLocationCity().getId(), weather, false));
            }
        });

    }

    @Subscribe
    public void fetchProvinces(EventGetProvinces event) {

        if (!checkConnection()) return;


        Server.getInstance().getMeteoApi().getProvinces().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<List<Province>, Throwable>() {
                    @Override
                    public void accept(List<Province> provinces, Throwable throwable) throws Exception {
                        // Same ordering and null handling as fetchCommunes, applied to provinces.
                        if (!ListUtils.isEmpty(provinces)) {
                            Collections.sort(provinces, new Comparator<Province>() {
                                @Override
                                public int compare(Province p1, Province p2) {
                                    return p1.getName().getForecastLocalisedText().compareTo(p2.getName().getForecastLocalisedText());
                                }
                            });
                        }
                        BusProvider.getBus().post(new AnswerGetProvinces(provinces));
                    }
                });
    }

    @Subscribe
    public void fetchRainProfileCoordinates(EventGetRainProfileFromCoordinates e) {

        if (!checkConnection()) return;


        // Language code from the user's current locale, sent so the server can localise the rain
        // profile text.
        String language = UserLocaleManager.getInstance().getCurrentLocale().getLanguage();

        Server.getInstance().getMeteoApi().getRainProfile(e.getLocation().getLatitudeTrimmed(), e.getLocation().getLongitudeTrimmed(),
                e.getRadarPictureSize(), language)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<RainProfile, Throwable>() {
            @Override
            public void accept(RainProfile rainProfile, Throwable throwable) throws Exception {
                // The profile is always attributed to the current-location city, and a null
                // profile is posted when the call fails.
                BusProvider.getBus().post(new AnswerGetRainProfile(CityManager.getInstance().getCurrentLocationCity(), rainProfile, true));
            }
        });
    }

    @Subscribe
    public void fetchRainProfileForCity(EventGetRainProfileForCity event) {

        if (!checkConnection()) return;


        // A city whose id equals the current-location city's id is refused. An answer with a null
        // profile is still posted at once, so listeners waiting for it are released; rain for the
        // current location comes through fetchRainProfileCoordinates instead.
        if (event.getCity().getId().equals(CityManager.getInstance().getCurrentLocationCity().getId())) {
            Twig.e(TAG, "eventGetRainProfileForCity : Cannot fetch rain for current location city with ");
            BusProvider.getBus().post(new AnswerGetRainProfile(event.getCity(), null, true));
            return;
        }

        String language = UserLocaleManager.getInstance().getCurrentLocale().getLanguage();

        // Fetches the rain profile by city id, with the radar size and language as in the
        // coordinates variant.
        Server.getInstance().getMeteoApi().getRainProfile(event.getCity().getId(), event.getRadarPictureSize(), language)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<RainProfile, Throwable>() {
            @Override
            public void accept(RainProfile rainProfile, Throwable throwable) throws Exception {
                BusProvider.getBus().post(new AnswerGetRainProfile(event.getCity(), rainProfile, true));
            }
        });

    }

    @Subscribe
    public void fetchWarnings(EventGetWarnings event) {

        if (!checkConnection()) return;


        Server.getInstance().getMeteoApi().getWarnings(event.getLangCode()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<List<Alert>, Throwable>() {
                    @Override
                    public void accept(List<Alert> alerts, Throwable throwable) throws Exception {
                        // The answer carries the arrival time and is posted even on failure, with
                        // a null alert list.
                        BusProvider.getBus().post(new AnswerGetWarnings(alerts, true, DateTime.now()));
                    }
                });

    }


    @Subscribe
    public void getDynamicNotificationCatalog(DynamicNotificationCatalogRequest event) {

        // No connectivity check runs here, so an offline device gets a failed call, a throwable in
        // the callback and a GetNotificationError rather than EventConnectionError. The model
        // classes themselves serve as the answer and error events.
        Server.getInstance().getMeteoApi().getDynamicNotificationCatalog(event.getDeviceId())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BiConsumer<List<DynamicNotificationCategory>, Throwable>() {
                    @Override
                    public void accept(List<DynamicNotificationCategory> dynamicNotificationCategories, Throwable throwable) throws Exception {
                        if (throwable == null) {
                            BusProvider.getBus().post(new DynamicNotificationCatalog(dynamicNotificationCategories));
                        } else {
                            BusProvider.getBus().post(new GetNotificationError());
                        }
                    }
                }
        );

    }

    @Subscribe
    public void getObservationDashboard(ObservationDashboardRequest event) {

        if (!checkConnection()) return;


        // The device id is sent only for the YOU dashboard type; every other type requests its
        // dashboard with a null device id.
        String deviceId = null;
        if (event.getType() == DashboardType.YOU) {
            deviceId = event.getDeviceId();
        }
        Server.getInstance().getMeteoApi().getObservationDashboard(deviceId, event.getType().getLabel())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((observationsDashboard, t) -> {
            // The answer is posted only on success, so a failed call leaves listeners without any
            // event. The dashboard type is echoed back so listeners can tell which list arrived.
            if (t == null) {
                BusProvider.getBus().post(new AnswerObservationDashboard(event.getType(),
                        observationsDashboard.getObservations()));
            }
        });
    }

    @Subscribe
    public void getObservationMetadata(ObservationMetadataRequest request) {

        if (!checkConnection()) return;


        Server.getInstance().getMeteoApi().getObservationMetadata(request.getDeviceId()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<ObservationMetadata, Throwable>() {
            @Override
            public void accept(ObservationMetadata metadata, Throwable throwable) throws Exception {
                // On failure a fallback metadata object built from fixed constructor values is
                // posted, so listeners always receive ObservationMetadataSent whatever the
                // outcome.
                if (throwable == null) {
                    BusProvider.getBus().post(new ObservationMetadataSent(metadata));
                } else {
                    BusProvider.getBus().post(new ObservationMetadataSent(
                            new ObservationMetadata("d", false, true, null, false, false)));
                }
            }
        });

    }

    public void initialize() {
        BusProvider.getBus().register(this);
    }

    /**
     * The lint suppression covers the ignored Disposable returned by subscribe. The other handlers
     * discard it the same way.
     */
    @Subscribe
    @SuppressLint("CheckResult")
    public void postLinkDeviceId(EventPostLinkedDevice event) {

        if (!checkConnection()) return;


        // EventOnSuccessfulRegistration is posted only when the call ends without a throwable; a
        // failure posts nothing.
        Server.getInstance().getMeteoApi().postLinkDeviceId(event.getDeviceId(), event.getDisplayName(),
                event.getEmail(), event.getAuthType())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((success, throwable) -> {
            if (throwable == null) {
                BusProvider.getBus().post(new EventOnSuccessfulRegistration());
            }
        });
    }

    @Subscribe
    public void postNotificationInfo(EventPostPushInfo event) {

        if (!checkConnection()) return;


        // Fire and forget: both the result and any error are ignored, and no event is posted.
        Server.getInstance().getMeteoApi().postNotificationInfo(event.getBody())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<Object, Throwable>() {
            @Override
            public void accept(Object o, Throwable throwable) throws Exception {
            }
        });
    }


    @Subscribe
    public void postNotificationInfoOnboarding(EventPostPushInfoOnboarding event) {

        if (!checkConnection()) return;


        // Builds the platform label from the prefix "android-" and one of two suffixes. The HMS
        // services type selects the first suffix and every other type the second.
        String mobileServicesType = "android-" + (MobileServicesManager.getInstance().getMobileServicesType(AppContext.get())
                == MobileServicesType.HMS ? "huawei" : "google");

        // The device id comes from the current notification configuration, not from the event;
        // only the city id is taken from the event.
        String deviceId = NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId();

        String language = UserLocaleManager.getInstance().getCurrentLocale().getLanguage();

        Server.getInstance().getMeteoApi().postNotificationInfoOnboarding(event.getCityId(), mobileServicesType, deviceId, language)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<Object, Throwable>() {
            @Override
            public void accept(Object o, Throwable throwable) throws Exception {
                // Posted whatever the outcome and carrying no result, so it signals only that the
                // call finished.
                BusProvider.getBus().post(new AnswerPushInfoOnboarding());
            }
        });

    }

    @Subscribe
    public void postRegistrationCode(EnterCodeSubscription event) {

        if (!checkConnection()) return;


        Server.getInstance().getMeteoApi().postRegistrationCode(event.getLanguageCode(), event.getRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<EnterCodeResponse, Throwable>() {
                    @Override
                    public void accept(EnterCodeResponse  enterCodeResponse, Throwable throwable) throws Exception {
                        // The response is wrapped and posted on success and failure alike, with
                        // null on failure.
                        BusProvider.getBus().post(new EnterCodeBroadcast(enterCodeResponse));
                    }
                });
    }

    @Subscribe
    public void reportPicture(ReportPictureRequest event) {

        if (!checkConnection()) return;


        Server.getInstance().getMeteoApi().reportPhoto(event.getDeviceId(), event.getPictureId())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((response, t) -> {
            // True only when there is no throwable and the HTTP status is 2xx. The &&
            // short-circuits, so the response, which is null on failure, is not read when t is
            // set.
            BusProvider.getBus().post(new EventOnReportPictureSent(t == null && response.isSuccessful()));
        });

    }

    @Subscribe
    public void searchCities(EventSearchCities event) {

        if (!checkConnection()) return;


        String language = UserLocaleManager.getInstance().getCurrentLocale().getLanguage();
        // When MeteoLocationManager has no coordinates, lat and lng stay null and the boxed
        // Doubles pass that through, so the search runs without a position.
        Coordinates coordinates = MeteoLocationManager.getInstance().produceLocation().getCoordinates();
        Double lat = coordinates == null ? null : coordinates.getLatitudeTrimmed();
        Double lng = coordinates == null ? null : coordinates.getLongitudeTrimmed();

        Server.getInstance().getMeteoApi().searchCities(
                event.getCityQuery(), lat, lng, language)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<List<City>, Throwable>() {
            @Override
            public void accept(List<City> cities, Throwable throwable) throws Exception {
                // Results are posted as received, null on failure, with no sorting, unlike
                // communes and provinces.
                BusProvider.getBus().post(new AnswerSearchCities(cities));
            }
        });
    }

    @Subscribe
    public void searchNearestCities(EventSearchNearestCity event) {

        if (!checkConnection()) return;


        String language = UserLocaleManager.getInstance().getCurrentLocale().getLanguage();

        Server.getInstance().getMeteoApi().searchNearestCities(event.getLocation().getLatitudeTrimmed(),
                event.getLocation().getLongitudeTrimmed(), language)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<City, Throwable>() {
            @Override
            public void accept(City city, Throwable throwable) throws Exception {
                // Echoes the event's current-location flag so the listener knows which kind of
                // request the city answers. A null city is posted on failure.
                BusProvider.getBus().post(new AnswerNearestCity(city, event.isCurrentLocation()));
            }
        });
    }

    @Subscribe
    public void sendPushObservation(EventPushObservation event) {

        if (!checkConnection()) return;


        // Each call ends in exactly one of two events, sent or error, unless the connectivity
        // check already returned.
        Server.getInstance().getMeteoApi().postPushObservation(event.getPushObservation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BiConsumer<Response<ResponseBody>, Throwable>() {
                    @Override
                    public void accept(Response<ResponseBody> responseBodyResponse, Throwable throwable) throws Exception {
                        // A Response<ResponseBody> carrying a non-2xx status arrives without a
                        // throwable, so its status is checked too.
                        if (throwable == null && responseBodyResponse.isSuccessful()) {
                            BusProvider.getBus().post(new EventOnPushObservationSent());
                        } else {
                            BusProvider.getBus().post(new EventOnPushObservationError());
                        }
                    }
                }
        );
    }

    @Subscribe
    public void unLinkDeviceId(EventGetUnLinkDevice event) {

        if (!checkConnection()) return;


        // Same reply as deleteAccount: EventOnSuccessfulUnRegistration only on success, and
        // nothing on failure.
        Server.getInstance().getMeteoApi().getUnlinkDeviceId(event.getDeviceId()).
                observeOn(AndroidSchedulers.mainThread()).subscribe((success, throwable) -> {
            if (throwable == null) {
                BusProvider.getBus().post(new EventOnSuccessfulUnRegistration());
            }
        });
    }

    @Subscribe
    public void updateDeviceId(UpdateDeviceIdRequest request) {

        // When offline, no UpdatedDeviceIdResponse is posted at all, not even with the old id,
        // because the handler returns here.
        if (!checkConnection()) return;


        Server.getInstance().getMeteoApi().updateDeviceId(request.getOldDeviceId(), request.getNewDeviceId())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer<Response<ResponseBody>, Throwable>() {
            @Override
            public void accept(Response<ResponseBody> responseBodyResponse, Throwable throwable) throws Exception {
                // On failure the old id is reported back, so listeners keep using the id the
                // server still knows. A non-2xx status arrives without a throwable and is treated
                // as a failure.
                if (throwable == null && responseBodyResponse.isSuccessful()) {
                    BusProvider.getBus().post(new UpdatedDeviceIdResponse(request.getNewDeviceId()));
                } else {
                    BusProvider.getBus().post(new UpdatedDeviceIdResponse(request.getOldDeviceId()));
                }
            }
        });
    }

}
