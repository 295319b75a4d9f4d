/*
 * Runs the app's push-messaging path under Robolectric, from the startup token registration
 * through a token refresh to a message that is shown both as a system notification and as an
 * in-app dialog. The one test starts MainActivity with the wizard marked done, so the first
 * registration runs. It then feeds intents to FcmIntentService through deliver. After each step it
 * checks the notification manager, the preferences and the shadow system services. Dismissing the
 * dialog must also clear the posted notification.
 */
package be.galsavo.kmi.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.services.FcmIntentService;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    @Test
    public void theTokenBecomesTheDeviceIdAndAMessageShowsAsNotificationAndDialog() {
        WizardManager.getInstance().setHasFinishWizard(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationManager notifications = NotificationManager.getInstance();
        // The token checks below run only after the remote notification configuration has
        // categories, so startup registration has already finished when the device id is read.
        waitFor(() -> !notifications.getCurrentRemoteNotificationConfiguration().getCategories().isEmpty());
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, notifications.getCurrentNotificationConfiguration().getDeviceId());
        assertEquals(token, PreferencesManager.getInstance().getPreferences().getString("registration_id", null));

        // A new-token intent sent to the service must replace both the device id in the current
        // configuration and the stored registration_id.
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-2"));
        assertEquals("token-2", notifications.getCurrentNotificationConfiguration().getDeviceId());
        assertEquals("token-2", PreferencesManager.getInstance().getPreferences().getString("registration_id", null));

        // An intent carrying only a notification body is delivered as a message. Its text must
        // reach both the system notification and the dialog.
        deliver(new Intent().putExtra("gcm.notification.body", "Storm tonight"));
        android.app.NotificationManager manager = main.getSystemService(android.app.NotificationManager.class);
        ShadowNotificationManager system = shadowOf(manager);
        Notification shown = system.getAllNotifications().get(0);
        assertEquals("Storm tonight", shadowOf(shown).getContentText());
        // Android 8 and later need a registered channel for a notification to show, so the channel
        // the notification names must exist.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        // Tapping the notification must reopen MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Storm tonight", dialog.getContentView().getText().toString());
        // Confirming the dialog must also remove the notification, leaving the shadow manager
        // empty.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(0, system.size());
    }

    /**
     * Builds FcmIntentService with the given intent, creates it and starts it with flags 0 and
     * start id 1.
     */
    private static void deliver(Intent intent) {
        Robolectric.buildService(FcmIntentService.class, intent).create().startCommand(0, 1);
        // Runs the work the service posted to the main looper, so the assertions that follow see
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
