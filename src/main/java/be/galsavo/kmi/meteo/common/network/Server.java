/*
 * Builds and holds the single Retrofit MeteoApi that the backend calls go through. A shared
 * OkHttpClient with 40-second timeouts and a disk cache is made when the singleton is created.
 * init then derives a second client that rewrites every URL to add a daily key, the target and
 * optionally a TV mode flag; it also logs traffic in debuggable builds and reports failed
 * responses on the event bus. init must run before getMeteoApi, which returns null until then, and
 * calling init again replaces the API with one built from the new settings.
 */
package be.galsavo.kmi.meteo.common.network;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventServerError;
import be.galsavo.kmi.meteo.common.models.DayPeriod;
import be.galsavo.kmi.meteo.common.models.WarningLevel;
import be.galsavo.kmi.meteo.common.models.forecast.WeatherType;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastModule;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile;
import be.galsavo.kmi.meteo.common.network.adapters.CollectionAdapter;
import be.galsavo.kmi.meteo.common.network.adapters.DateTimeAdapter;
import be.galsavo.kmi.meteo.common.network.adapters.DayPeriodAdapter;
import be.galsavo.kmi.meteo.common.network.adapters.ForecastModuleAdapter;
import be.galsavo.kmi.meteo.common.network.adapters.HourTimeAdapter;
import be.galsavo.kmi.meteo.common.network.adapters.LocalDateTimeAdapter;
import be.galsavo.kmi.meteo.common.network.adapters.RainColorAdapter;
import be.galsavo.kmi.meteo.common.network.adapters.WarningLevelAdapter;
import be.galsavo.kmi.meteo.common.network.adapters.WeatherTypeAdapter;
import be.galsavo.kmi.meteo.common.network.requests.HourTime;

import android.content.pm.ApplicationInfo;

import com.google.gson.GsonBuilder;
import com.sellevex.toolkit.ui.AppContext;
import com.sellevex.toolkit.utils.CryptoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Server {

    public static final int TIMEOUT_SECONDS = 40;
    private static Server sSharedInstance;

    private String mBaseUrl;
    private String mTarget;
    private boolean mTvMode;

    private MeteoApi mMeteoApi;
    /**
     * Built during construction, so the first getInstance call also sets up the HTTP cache.
     * getBaseClient exposes this client without the interceptors that init adds.
     */
    private OkHttpClient baseClient = createDefaultOkHttpClient();

    private Server() {
        // Prevent instantiation
    }

    public enum ErrorType {
        NO_CONNECTION
    }

    public static Server getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new Server();
        }
        return sSharedInstance;
    }

    private OkHttpClient createDefaultOkHttpClient() {
        return new OkHttpClient.Builder()
                .cache(createHttpCache())
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getBaseClient() {
        return baseClient;
    }

    private Cache createHttpCache() {
        try {
            File httpCacheDirectory = new File(AppContext.get().getCacheDir().getAbsolutePath(), "HttpCache");
            // 25 * 1024 * 1024 = 26,214,400 bytes at most on disk. If AppContext or the cache
            // directory is unavailable, the exception yields a null cache and the client runs
            // without caching.
            return new Cache(httpCacheDirectory, 25 * 1024 * 1024);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Derived from baseClient so the 40-second timeouts and its HTTP cache carry over. Application interceptors run
     * in order: the URL is rewritten before logging prints it. NetErrorHandler, as a network
     * interceptor, sees only responses that actually came from the network.
     */
    private OkHttpClient createOkHttpClient() {
        // Reads mTarget and mTvMode at call time, so init assigns them first; changing either
        // later needs a new client.
        return baseClient.newBuilder()
                .addInterceptor(new NetRequestInterceptor(mTarget, mTvMode))			// Add target and key parameters in request
                .addInterceptor(new HttpLoggingInterceptor().setLevel(logLevel()))
                .addNetworkInterceptor(new NetErrorHandler())
                .build();
    }

    private static HttpLoggingInterceptor.Level logLevel() {
        try {
            // BODY logs headers and full bodies only when the app is built debuggable; if the
            // application info cannot be read, logging stays off.
            boolean debuggable = (AppContext.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            return debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
        } catch (Exception e) {
            return HttpLoggingInterceptor.Level.NONE;
        }
    }

    /**
     * Rebuilds each request URL with the generated parameters merged in and every query parameter
     * emitted in case-insensitive alphabetical order.
     */
    private static class NetRequestInterceptor implements Interceptor {
        private String mTarget;
        private boolean mTvMode;

        public NetRequestInterceptor(String target, boolean tvMode) {
            mTarget = target;
            mTvMode = tvMode;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            HttpUrl originalUrl = original.url();

            HttpUrl.Builder newUrlBuilder = originalUrl.newBuilder();
            // Case-insensitive keys mean "K" and "k" share one entry, and iteration yields the
            // names sorted alphabetically ignoring case.
            Map<String, List<String>> newQueryParameters = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

            // Add target and key parameters
            String functionName = originalUrl.queryParameter("s");
            // Each value list is a mutable ArrayList, so copied parameters with the same name can
            // be appended after the generated value.
            newQueryParameters.put("k", new ArrayList<>(Collections.singletonList(Server.generateKey(functionName))));
            newQueryParameters.put("t", new ArrayList<>(Collections.singletonList(mTarget)));
            if (mTvMode) {
                newQueryParameters.put("mode", new ArrayList<>(Collections.singletonList("tv")));
            }

            // Copy all query parameters
            List<String> names = new ArrayList<>(originalUrl.queryParameterNames());
            // queryParameterNames is a set in URL order, and the i-th name is paired with the i-th
            // value. This lines up when each name occurs once in the original URL, as in each
            // MeteoApi request.
            for (int i = 0; i < names.size(); i++) {
                String name = names.get(i);
                String value = originalUrl.queryParameterValue(i);

                // Removes the original occurrence so the name is emitted once below, at its sorted
                // position.
                newUrlBuilder.removeAllQueryParameters(name);
                if (newQueryParameters.containsKey(name)) {
                    // A caller-supplied k, t or mode lands here, after the generated value, so the
                    // URL carries both. For example, a TV-mode widget forecast sends mode=tv and
                    // then the caller's mode.
                    newQueryParameters.get(name).add(value);
                } else {
                    newQueryParameters.put(name, new ArrayList<>(Collections.singletonList(value)));
                }
            }

            // Add all parameters to query
            for (Map.Entry<String, List<String>> entry : newQueryParameters.entrySet()) {
                for (String value : entry.getValue()) {
                    newUrlBuilder.addQueryParameter(entry.getKey(), value);
                }
            }

            Request request = original.newBuilder()
                    .url(newUrlBuilder.build())
                    .build();
            return chain.proceed(request);
        }
    }

    /**
     * MD5 of a fixed prefix, the service name and the current day as day/month/year, joined by
     * semicolons. DateTime.now() uses the default time zone, so the key changes each day at
     * midnight in the device's zone.
     */
    public static String generateKey(String service) {
        return CryptoUtils.md5("<API_SECRET>;" + service + ";" + DateTimeFormat.forPattern("dd/MM/y").print(DateTime.now()));
    }

    /**
     * Posts EventServerError with the HTTP status for any non-2xx response, then still returns the
     * response so the caller sees it too. As a network interceptor it also sees each redirect hop,
     * and a 3xx counts as unsuccessful.
     */
    public static class NetErrorHandler implements Interceptor {
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            okhttp3.Response response = chain.proceed(request);

            if (!response.isSuccessful()) {
                BusProvider.getBus().post(new EventServerError(response.code()));
            }

            return response;
        }
    }

    /**
     * The fields are set before building because the interceptor captures the target and TV mode
     * and createServer reads the base URL. A repeated call leaves earlier MeteoApi references on
     * the old client.
     */
    public void init(String baseUrl, String target, boolean tvMode) {
        mTarget = target;
        mTvMode = tvMode;
        mBaseUrl = baseUrl;
        mMeteoApi = createServer(createOkHttpClient()).create(MeteoApi.class);
    }

    private Retrofit createServer(OkHttpClient client) {
        // registerTypeHierarchyAdapter also covers subclasses, so every Collection implementation
        // and every ForecastModule subtype goes through its adapter, while the other adapters
        // match only their exact types.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeAdapter())
                .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter())
                .registerTypeAdapter(WeatherType.class, new WeatherTypeAdapter())
                .registerTypeAdapter(DayPeriod.class, new DayPeriodAdapter())
                .registerTypeAdapter(WarningLevel.class, new WarningLevelAdapter())
                .registerTypeAdapter(HourTime.class, new HourTimeAdapter())
                .registerTypeAdapter(RainProfile.RainColor.class, new RainColorAdapter())
                .registerTypeHierarchyAdapter(Collection.class, new CollectionAdapter())
                .registerTypeHierarchyAdapter(ForecastModule.class, new ForecastModuleAdapter());

        // createAsync enqueues calls on OkHttp's dispatcher rather than blocking the subscribing
        // thread. Retrofit rejects a base URL whose path lacks a trailing slash; each "?s=…"
        // endpoint resolves against it, keeping the path and replacing the query.
        return new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .baseUrl(mBaseUrl)
                .build();
    }

    /**
     * Null until init has run.
     */
    public MeteoApi getMeteoApi() {
        return mMeteoApi;
    }
}
