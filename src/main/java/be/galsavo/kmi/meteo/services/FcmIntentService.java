/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message that has a notification part
 * is reposted on the event bus and shown as a system notification that opens MainActivity. Each
 * new registration token is posted on the bus as an UpdatedDeviceIdResponse. Because the service
 * registers itself on the bus in its constructor and unregisters in onDestroy, it also receives
 * that response through getUpdatedDeviceId while alive. That method stores the token in shared
 * preferences under registration_id and posts an EventPushToken.
 */
package be.galsavo.kmi.meteo.services;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventOnNotificationReceived;
import be.galsavo.kmi.meteo.common.bus.events.EventPushToken;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.models.deviceid.UpdatedDeviceIdResponse;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sellevex.toolkit.twig.Twig;
import com.squareup.otto.Subscribe;

public class FcmIntentService extends FirebaseMessagingService {

    /**
     * Passed both to the bus event and to NotificationManager for every message, so all pushes
     * share this one id.
     */
    private static final int NOTIFICATION_ID = 750;

    public FcmIntentService() {
        // Registration is what lets the @Subscribe method below receive events; onDestroy undoes
        // it before the service goes away.
        BusProvider.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        BusProvider.getBus().unregister(this);
        super.onDestroy();
    }

    private SharedPreferences getPreferences() {
        return PreferencesManager.getInstance().getPreferences();
    }

    @Subscribe
    public void getUpdatedDeviceId(UpdatedDeviceIdResponse response) {
        storePushToken(response.getNewDeviceId());
        BusProvider.getBus().post(new EventPushToken(response.getNewDeviceId()));
        Twig.e(FcmIntentService.class.getSimpleName(), "received new push token");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage inComingRemoteMessage) {
        RemoteMessage.Notification notification = inComingRemoteMessage.getNotification();
        // Data-only messages carry no notification part and are dropped here without posting any
        // event or showing a notification.
        if (notification == null) {
            return;
        }

        String notificationMessage = notification.getBody();
        BusProvider.getBus().post(new EventOnNotificationReceived(notificationMessage, NOTIFICATION_ID));

        //open main activity
        Intent intent = new Intent(this, MainActivity.class);
        // Request code 0 and the same target intent mean every message yields the same
        // PendingIntent, which FLAG_UPDATE_CURRENT updates in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, getPendingIntentFlagForVersion());

        // Show the push notification
        NotificationManager.getInstance().sendNotification(this, notificationMessage,
                pendingIntent, NOTIFICATION_ID);

    }

    @Override
    public void onNewToken(@NonNull String registrationToken) {
        super.onNewToken(registrationToken);
        String storedPushToken = getStoredPushToken();
        // Either branch posts a value equal to registrationToken; the first branch is taken only
        // when a non-empty stored token matches it exactly.
        if (!storedPushToken.isEmpty() && storedPushToken.equals(registrationToken)) {
            BusProvider.getBus().post(new UpdatedDeviceIdResponse(storedPushToken));
        } else {
            BusProvider.getBus().post(new UpdatedDeviceIdResponse(registrationToken));
        }

    }

    @NonNull
    private String getStoredPushToken() {
        // A missing key yields the default empty string, so callers receive "" rather than null
        // when no token has been saved.
        String pushDeviceToken = getPreferences().getString("registration_id", "");
        if (pushDeviceToken == null || pushDeviceToken.isEmpty()) {
            Twig.i(FcmIntentService.class.getSimpleName(), "token not found.");
            return "";
        } else {
            return pushDeviceToken;
        }
    }

    private void storePushToken(String pushDeviceToken) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("registration_id", pushDeviceToken);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getStoredPushToken already sees the new value.
        editor.apply();
    }

    @SuppressLint("InlinedApi")
    private int getPendingIntentFlagForVersion() {
        // FLAG_IMMUTABLE is a constant from a newer API level that is inlined at build time, which
        // is why the InlinedApi lint warning is suppressed.
        return PendingIntent.FLAG_UPDATE_CURRENT |   // if the Intent already exists, update it...
                PendingIntent.FLAG_IMMUTABLE;
    }

}
