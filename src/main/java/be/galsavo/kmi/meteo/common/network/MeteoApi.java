/*
 * Declares the Retrofit endpoints of the weather backend, each returning an RxJava Single that
 * emits once or fails. Every call is the base URL plus a query whose "s" parameter names the
 * service. Before a request leaves, Server adds the generated key, the target and, in TV mode, a
 * mode value. Methods returning Response<ResponseBody> hand back the raw status and body unparsed,
 * while the others have Gson decode the body into model types.
 */
package be.galsavo.kmi.meteo.common.network;

import be.galsavo.kmi.meteo.common.models.Alert;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.Commune;
import be.galsavo.kmi.meteo.common.models.Province;
import be.galsavo.kmi.meteo.common.models.code.EnterCodeRequest;
import be.galsavo.kmi.meteo.common.models.code.EnterCodeResponse;
import be.galsavo.kmi.meteo.common.models.dashboard.ObservationsDashboard;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadata;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCategory;
import be.galsavo.kmi.meteo.common.models.settings.PostNotificationSettingsBody;
import be.galsavo.kmi.meteo.common.network.requests.PushObservation;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MeteoApi {

    @GET("?s=getProvinces")
    Single<List<Province>> getProvinces();

    @GET("?s=getCommunesPerProvince")
    Single<List<Commune>> getCommunesPerProvince(@Query("prov") String codeProv);

    /**
     * Boxed Double coordinates, here and in searchCities, allow null, and Retrofit leaves a null
     * query value out of the URL.
     */
    @GET("?s=searchNearestCity")
    Single<City> searchNearestCities(@Query("lat") Double latitude, @Query("long") Double longitude, @Query("l") String language);

    @GET("?s=searchCities")
    Single<List<City>> searchCities(@Query("n") String name, @Query("lat") Double latitude, @Query("long") Double longitude, @Query("l") String language);

    /**
     * The getForecast overloads choose the location either by latitude and longitude or by INS
     * code. Primitive doubles cannot be null, so the coordinates are always sent.
     */
    @GET("?s=getForecasts")
    Single<Weather> getForecast(@Query("l") String language, @Query("lat") double latitude, @Query("long") double longitude, @Query("f") int fields);

    @GET("?s=getForecasts")
    Single<Weather> getForecast(@Query("l") String language, @Query("ins") String insCode, @Query("f") int fields);

    /**
     * The caller's mode is sent as given. In TV mode the request interceptor also adds mode=tv, so
     * the URL then carries both values.
     */
    @GET("?s=getForecasts")
    Single<Weather> getForecastForWidget(@Query("mode") String mode, @Query("l") String language, @Query("lat") double latitude, @Query("long") double longitude);

    @GET("?s=getForecasts")
    Single<Weather> getForecastForWidget(@Query("mode") String mode, @Query("l") String language, @Query("ins") String insCode);

    /**
     * no-cache makes OkHttp revalidate with the server instead of serving a stored copy from the
     * HTTP cache that Server sets up.
     */
    @GET("?s=getObservationMetadata")
    @Headers({
            "Cache-Control: no-cache"
    })
    Single<ObservationMetadata> getObservationMetadata(@Query("d") String deviceId);

    /**
     * A POST whose data all travels as query parameters; no request body is declared.
     */
    @POST("?s=linkDeviceIdLoginUser")
    Single<Object> postLinkDeviceId(@Query("d") String deviceId, @Query("dn") String deviceName, @Query("em") String email, @Query("at") String accessToken);

    /**
     * This endpoint and the next two return the raw Response, so callers read the status code
     * themselves and no Gson model is decoded.
     */
    @GET("?s=unlinkDeviceIdLoginUser")
    Single<Response<ResponseBody>> getUnlinkDeviceId(@Query("d") String deviceId);

    @GET("?s=reportPhoto")
    Single<Response<ResponseBody>> reportPhoto(@Query("d") String deviceId, @Query("ui") String idPhoto);

    @GET("?s=deleteDeviceIdLoginUser")
    Single<Response<ResponseBody>> deleteAccount(@Query("d") String deviceId);

    /**
     * The path fixes e=all; location, platform, device and language travel as query parameters.
     */
    @POST("?s=pushNotification&e=all")
    Single<Object> postNotificationInfoOnboarding(@Query("ins") String cityInsId, @Query("os") String os, @Query("d") String deviceId, @Query("l") String language);

    /**
     * Unlike the onboarding call, the settings go as a JSON body serialized by Gson.
     */
    @POST("?s=pushNotification")
    Single<Object> postNotificationInfo(@Body PostNotificationSettingsBody mPostSettingsBody);

    @GET("?s=getObservationDashboard")
    Single<ObservationsDashboard> getObservationDashboard(@Query("d") String deviceId, @Query("dt") String date);

    @GET("?s=updateDeviceId")
    Single<Response<ResponseBody>> updateDeviceId(@Query("oldDeviceId") String oldDeviceId, @Query("newDeviceId") String newDeviceId);

    /**
     * Like getForecast, the overloads choose the place by INS code or by coordinates; the step
     * count travels as "f".
     */
    @GET("?s=getRainProfile")
    Single<RainProfile> getRainProfile(@Query("ins") String insCode, @Query("f") int maxTenMinuteSteps, @Query("l") String language);

    @GET("?s=getRainProfile")
    Single<RainProfile> getRainProfile(@Query("lat") double latitude, @Query("long") double longitude, @Query("f") int maxTenMinuteSteps, @Query("l") String language);

    /**
     * The warnings version is fixed in the path, so callers cannot request another one.
     */
    @GET("?s=getWarnings&version=3")
    Single<List<Alert>> getWarnings(@Query("l") String language);

    @GET("?s=getNotificationDynCatalog")
    Single<List<DynamicNotificationCategory>> getDynamicNotificationCatalog(@Query("d") String deviceId);

    /**
     * The observation is sent as a Gson-serialized JSON body, and the reply comes back raw.
     */
    @POST("?s=pushObservation")
    Single<Response<ResponseBody>> postPushObservation(@Body PushObservation pushObservation);

    /**
     * Mixes a language query parameter with a JSON body and decodes the reply into
     * EnterCodeResponse.
     */
    @POST("?s=pushRegistrationCode")
    Single<EnterCodeResponse> postRegistrationCode(@Query("l") String language, @Body EnterCodeRequest codeRequest);
}
