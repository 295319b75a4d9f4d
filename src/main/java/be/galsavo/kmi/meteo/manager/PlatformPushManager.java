/*
 * Obtains the FCM registration token and passes it to the rest of the app over the event bus.
 * register starts an AsyncTask whose background step only attaches a completion listener to the
 * token request. When the token arrives, the listener posts an UpdatedDeviceIdResponse. Because
 * the constructor registers this object on the bus, getUpdatedDeviceId receives that event, saves
 * the token in shared preferences and posts an EventPushToken for other subscribers. The saved
 * token is read back on the next registration for comparison.
 */
package be.galsavo.kmi.meteo.manager;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventPushToken;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.models.deviceid.UpdatedDeviceIdResponse;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.sellevex.toolkit.twig.Twig;
import com.sellevex.toolkit.ui.AppContext;
import com.squareup.otto.Subscribe;

/**
 * Manager used to manage the push notifications (FCM).
 */
@Keep
public class PlatformPushManager implements PushManager {

    /**
     * Property in the shared preferences in which we save the id of the push.
     */
    public static final String PROPERTY_REG_ID = "registration_id";

    /**
     * Constructor.
     */
    public PlatformPushManager() {
        // Registering here is what lets getUpdatedDeviceId receive events, and it makes the bus
        // hold a reference to this object.
        BusProvider.getBus().register(this);
    }

    // PRIVATE METHODS

    /**
     * Return the shared preferences instance.
     */
    private SharedPreferences getPreferences() {
        return PreferencesManager.getInstance().getPreferences();
    }

    /**
     * Return the token saved in the shared preferences.
     */
    @NonNull
    private String getStoredPushToken() {
        // An absent key yields the empty default, which every caller here treats as having no
        // token.
        String result = getPreferences().getString(PROPERTY_REG_ID, "");
        if (result == null || result.isEmpty()) {
            Twig.i("FcmManager", "token not found.");
            return "";
        }
        return result;
    }

    /**
     * Register the device to FCM.
     */
    @SuppressLint("StaticFieldLeak")
    private void registerInBackground() {

        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... params) {

                // getToken returns at once and the listener runs later, when the task completes.
                // With no executor given it runs on the main thread, so doInBackground returns
                // before the token is known.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    String token = null;
                    try {
                        // getResult throws for a failed task, which is logged and ends this attempt.
                        token = task.getResult();
                    } catch (Exception e) {
                        // a failed task is reported and no upstream message is sent
                        Twig.i("FcmManager", "token retrieval failed: " + e);
                        return;
                    }

                    // With no token, an upstream message addressed with the sender id string
                    // resource is sent instead, and no device-id event is posted.
                    if (token == null || token.isEmpty()) {
                        FirebaseMessaging
                                .getInstance()
                                .send(new RemoteMessage.Builder(AppContext.get().getString(R.string.mto_sender_id))
                                        .build()
                                );
                    } else {
                        String storedToken = getStoredPushToken();
                        // Both branches post the fetched token's value, since in the else branch
                        // storedToken equals token. The new value is then saved by
                        // getUpdatedDeviceId.
                        if (storedToken.isEmpty() || !storedToken.equals(token)) {
                            UpdatedDeviceIdResponse updatedDeviceIdResponse = new UpdatedDeviceIdResponse(token);
                            BusProvider.getBus().post(updatedDeviceIdResponse);
                        } else {
                            UpdatedDeviceIdResponse updatedDeviceIdResponse = new UpdatedDeviceIdResponse(storedToken);
                            BusProvider.getBus().post(updatedDeviceIdResponse);
                        }
                    }
                });

                // This string reaches onPostExecute only as a log line; it says nothing about
                // whether the token request succeeded.
                return "Device registering token";
            }

            @Override
            protected void onPostExecute(String msg) {
                Twig.i("FcmManager", "msg : " + msg);
            }

        }.execute(null, null, null);

    }

    /**
     * Save the push token in the shared preferences.
     */
    private void storePushToken(String fcmRegId) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(PROPERTY_REG_ID, fcmRegId);
        // apply writes to disk asynchronously, but the in-memory preferences hold the new value as
        // soon as it returns.
        editor.apply();
    }

    @Subscribe
    public void getUpdatedDeviceId(UpdatedDeviceIdResponse response) {
        storePushToken(response.getNewDeviceId());
        // Saving before posting means EventPushToken subscribers can already read the new token
        // from preferences.
        BusProvider.getBus().post(new EventPushToken(response.getNewDeviceId()));
    }

    @Override
    public void register() {
        registerInBackground();
    }
}
